// Stand-in for the storage helper the app was built with (its obfuscated com.c.a.r), under a readable name.
package com.cache.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.security.MessageDigest;

public class StorageDirs {

	/** A cache folder of that name, on external storage when mounted; created when missing. */
	public static File getDir(Context context, String name) {
		File base = null;
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			base = context.getExternalCacheDir();
		}
		if (base == null) {
			base = context.getCacheDir();
		}
		File dir = new File(base, name);
		dir.mkdirs();
		return dir;
	}

	/** The file name kept for a URL: the lower-case hex MD5 of it. */
	public static String toFileName(String url) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			return String.valueOf(url.hashCode());
		}
	}
}
