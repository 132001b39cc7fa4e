/*
 * Declares an empty package-private class with no members or behavior.
 */
package com.elreza.appfactory.gui.adapter;

class EmptyAdapterBase {
}
