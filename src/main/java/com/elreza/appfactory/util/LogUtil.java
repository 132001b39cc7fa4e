/*
 * Logging helper that also holds the screen density read by AppUtils.dpToPx. Tags containing
 * "Exception" log at error level and all other tags log at verbose level. A null tag becomes
 * "undefined", and a null msg is concatenated as "null".
 */
package com.elreza.appfactory.util;

import android.util.Log;

public class LogUtil {
	
	public static float density = 0;

	public static void log(String tag, Object msg) {

		if (tag == null)
			tag = "undefined";

		if (tag.contains("Exception"))
			Log.e(tag, msg + "");
		else
			Log.v(tag, msg + "");
	}
}
