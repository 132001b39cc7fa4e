// Stand-in for the image helper the app was built with (its obfuscated com.c.a.u / com.c.a.w, a "bitmapfun"-style
// loader), under readable names: loads an image URL into an ImageView on a background thread, keeping a memory cache
// and a disk copy at StorageDirs.getDir(context, "pictures")/toFileName(url) + ".0".
package com.image.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import com.cache.util.StorageDirs;
import com.common.net.NetworkUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImageLoader {
	private static ImageLoader instance;

	private final Context context;
	private final LruCache<String, Bitmap> memoryCache = new LruCache<String, Bitmap>(4 * 1024 * 1024) {
		@Override
		protected int sizeOf(String key, Bitmap value) {
			return value.getByteCount();
		}
	};
	private final ExecutorService executor = Executors.newFixedThreadPool(2);
	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	private boolean flinging;

	private ImageLoader(Context context) {
		this.context = context;
		NetworkUtil.init(context);
	}

	public static synchronized ImageLoader getInstance(Context context) {
		if (instance == null) {
			instance = new ImageLoader(context.getApplicationContext());
		}
		return instance;
	}

	public void loadImage(final String url, final ImageView view, int loadingRes, final int failRes, final int reqWidth,
			final int reqHeight) {
		if (url == null || url.length() == 0) {
			view.setTag(null);
			view.setImageResource(failRes);
			return;
		}
		Bitmap cached = memoryCache.get(url);
		view.setTag(url);
		if (cached != null) {
			view.setImageBitmap(cached);
			return;
		}
		view.setImageResource(loadingRes);
		if (flinging) {
			return;
		}
		executor.execute(new Runnable() {
			@Override
			public void run() {
				final Bitmap bitmap = fetch(url, reqWidth, reqHeight);
				if (bitmap != null) {
					memoryCache.put(url, bitmap);
				}
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						if (!url.equals(view.getTag())) {
							return;
						}
						if (bitmap != null) {
							view.setImageBitmap(bitmap);
						} else {
							view.setImageResource(failRes);
						}
					}
				});
			}
		});
	}

	private Bitmap fetch(String url, int reqWidth, int reqHeight) {
		File file = new File(StorageDirs.getDir(context, "pictures"), StorageDirs.toFileName(url) + ".0");
		try {
			if (!file.exists()) {
				HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
				conn.setConnectTimeout(10000);
				conn.setReadTimeout(10000);
				InputStream in = conn.getInputStream();
				OutputStream out = new FileOutputStream(file);
				byte[] buf = new byte[8192];
				int n;
				while ((n = in.read(buf)) > 0) {
					out.write(buf, 0, n);
				}
				out.close();
				in.close();
				conn.disconnect();
			}
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(file.getPath(), options);
			int sample = 1;
			while (reqWidth > 0 && reqHeight > 0 && options.outWidth / (sample * 2) >= reqWidth
					&& options.outHeight / (sample * 2) >= reqHeight) {
				sample *= 2;
			}
			options.inJustDecodeBounds = false;
			options.inSampleSize = sample;
			return BitmapFactory.decodeFile(file.getPath(), options);
		} catch (Exception e) {
			file.delete();
			return null;
		}
	}

	/** Drops the pictures kept in memory; the disk copies stay. */
	/** While a list flings, images not yet in memory are not fetched (the list binds its rows again after). */
	public void setFlinging(boolean flinging) {
		this.flinging = flinging;
	}

	public void flushCache() {
		memoryCache.evictAll();
	}

	/** Forgets the load bound to this view, so a late result is not shown in it. */
	public static void cancelWork(ImageView view) {
		view.setTag(null);
	}
}
