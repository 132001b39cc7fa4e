/*
 * A pair of callbacks marking when a load operation begins and ends.
 */
package com.elreza.appfactory.gui.widget;

public interface LoadCallback {
	
	public void onLoadBegin();

	public void onLoadEnd();
}
