/*
 * Single-method callback that hands one string result back to its caller.
 */
package com.elreza.appfactory.gui.widget;

public interface StringResultCallback {

    public abstract void onResult(String s);
}
