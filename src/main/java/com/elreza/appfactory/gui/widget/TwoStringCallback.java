/*
 * Single-method callback that receives two selected strings in one call.
 */
package com.elreza.appfactory.gui.widget;

public interface TwoStringCallback {

    public abstract void onSelected(String s, String s1);
}
