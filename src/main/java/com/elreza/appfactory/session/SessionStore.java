/*
 * Keeps a value mirrored with the application's appKey: the getter rereads appKey on each call and
 * refreshes the static copy, and the setter writes both.
 */
package com.elreza.appfactory.session;

import com.elreza.appfactory.gui.activity.APPFactoryApplication;

public class SessionStore {
	
	private static String currentValue;

	public static String getCurrentValue() {
		currentValue = APPFactoryApplication.getInstance().appKey;
		
		return currentValue;
	}

	public static void setCurrentValue(String currentValue) {
		APPFactoryApplication.getInstance().appKey = currentValue;
		SessionStore.currentValue = currentValue;
	}
}
