/*
 * Class with no fields or methods, declared only as a type.
 */
package com.elreza.appfactory.gui.widget;

class EmptyHolder {
}
