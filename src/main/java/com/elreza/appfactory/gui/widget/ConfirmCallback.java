/*
 * Single-method callback that is fired when the user confirms a dialog.
 */
package com.elreza.appfactory.gui.widget;

public interface ConfirmCallback {

    public abstract void onConfirm();
}
