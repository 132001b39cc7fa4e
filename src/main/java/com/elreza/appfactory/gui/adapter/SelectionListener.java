/*
 * Callbacks for a row choice, reported either by position or by key string.
 */
package com.elreza.appfactory.gui.adapter;

public interface SelectionListener {
		
	void onIndexSelected(int index);
	
	void onValueSelected(String value);
}
