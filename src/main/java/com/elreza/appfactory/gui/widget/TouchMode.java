/*
 * Names three touch states, while the touch listener stores the same states in view.mode as the
 * ints 0, 1 and 2.
 */
package com.elreza.appfactory.gui.widget;

enum TouchMode {
    NONE, DRAG, ZOOM;
}
