/*
 * Static helpers for UI and device work: dp-to-pixel conversion from a density held in LogUtil,
 * one shared Toast reused across calls, one shared wake lock switched on and off, countdown-button
 * reset, touch hit-testing against an EditText, phone-number matching and a blocking HTTP image
 * fetch. The Toast and the wake lock are static fields, so every caller in the process shares one
 * instance of each.
 */
package com.elreza.appfactory.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.PowerManager;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.elreza.appfactory.gui.activity.APPFactoryApplication;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.regex.Pattern;

public class AppUtils {

	/**
	 * Shared by showToast and showCenterToast. It is created once with the first caller's context
	 * and then kept, and later calls change only its text, duration and gravity.
	 */
	private static Toast toast;

	/**
	 * Non-null exactly while setKeepScreenOn holds an acquired lock; null means there is nothing
	 * to release.
	 */
	private static PowerManager.WakeLock wakeLock;

	private static int sdkVersion = Build.VERSION.SDK_INT;

	/**
	 * dp生成像素数值
	 * 
	 * @param dpValue
	 * @return
	 */
	public static int dpToPx(float dpValue) {

		// LogUtil.density starts at 0, so this returns 0 for every input until something assigns
		// the density.
		float scale = LogUtil.density;

		// Adding 0.5 before the int cast rounds to the nearest pixel: density 1.5 and 10dp give
		// 15.5, cast to 15; density 1.5 and 3dp give 5.0, cast to 5.
		return (int) (scale * dpValue + 0.5f);
	}

	/**
	 * 获取设置型号
	 * 
	 * @return
	 */
	public static String getDeviceModel() {

		return Build.MODEL;
	}

	/**
	 * 获取支付方式对应的名称
	 * 
	 * @param index
	 * @return
	 */
	public static String getPayTypeName(int index) {

		// Indices other than 1, 2 and 4, including 3, fall through the switch and return the empty
		// string.
		String payTypeName = "";
		switch (index) {
		case 1:
			payTypeName = "支付宝客户端支付";
			break;
		case 2:
			payTypeName = "货到付款";
			break;
		case 4:
			payTypeName = "到店付款";
			break;
		}

		return payTypeName;
	}

	/**
	 * 隐藏键盘
	 * 
	 * @param context
	 * @param view
	 */
	public static void hideKeyboard(Context context, View view) {

		InputMethodManager imm = (InputMethodManager) context
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	/**
	 * 气泡式Toast提示
	 * 
	 * @param context
	 * @param text
	 * @param duration
	 */
	public static void showToast(Context context, CharSequence text,
			int duration) {
		// Because the Toast is shared, a new message replaces the one on screen instead of queuing
		// behind it.
		if (AppUtils.toast == null) {
			AppUtils.toast = Toast.makeText(context, text, duration);
		} else {
			AppUtils.toast.setText(text);
			AppUtils.toast.setDuration(duration);
		}
		AppUtils.toast.show();
	}

	/**
	 * 居中式Toast提示
	 * 
	 * @param context
	 * @param text
	 * @param duration
	 */
	public static void showCenterToast(Context context, CharSequence text,
			int duration) {
		if (AppUtils.toast == null) {
			AppUtils.toast = Toast.makeText(context, text, duration);
			AppUtils.toast.setGravity(Gravity.CENTER, 0, 0);
		} else {
			// Gravity is set again on reuse because the shared Toast may first have been created
			// by showToast.
			AppUtils.toast.setGravity(Gravity.CENTER, 0, 0);
			AppUtils.toast.setText(text);
			AppUtils.toast.setDuration(duration);
		}
		AppUtils.toast.show();
	}

	/**
	 * 保持屏幕常量
	 * 
	 * @param keepScreenOn
	 *            是否保持
	 */
	@SuppressWarnings("deprecation")
	public static void setKeepScreenOn(Context context, boolean keepScreenOn) {
		// The null checks make repeated calls with the same flag no-ops, so the lock is acquired
		// at most once and released at most once per cycle.
		if (keepScreenOn && AppUtils.wakeLock == null) {
			AppUtils.wakeLock = ((PowerManager) context
					.getSystemService("power")).newWakeLock(536870922,
					"==KeepScreenOn==");
			AppUtils.wakeLock.acquire();
		} else if (!keepScreenOn && AppUtils.wakeLock != null) {
			AppUtils.wakeLock.release();
			AppUtils.wakeLock = null;
		}
	}

	/**
	 * 重置倒计时控件，暂停倒计时，还原按钮状态
	 * 
	 * @param countdownTimer
	 * @param button
	 * @param r
	 */
	public static void resetCountdownButton(CountdownButtonTimer countdownTimer, Button button, Resources r) {
		// onFinish restyles the button first, and cancel then stops further onTick calls. The text
		// is then overwritten with the initial prompt in place of the retry label that onFinish
		// sets.
		countdownTimer.onFinish();
		countdownTimer.cancel();
		button.setText("获取验证码");
		button.setBackgroundResource(AppUtils2.getButtonBackground(APPFactoryApplication.getInstance().getConfig().getColorvalue()));
		button.setTextSize(14);
		button.setClickable(true);
	}

	/**
	 * 判断当前触摸事件是否为EditText以外的区域
	 * 
	 * @param v
	 * @param event
	 * @return
	 */
	public static boolean isTouchOutsideEditText(View v, MotionEvent event) {
		// Returns false for any view that is not an EditText. The bounds are exclusive, so a touch
		// exactly on the left or top edge counts as outside.
		if ((v != null) && (v instanceof EditText)) {
			int[] l = { 0, 0 };
			v.getLocationInWindow(l);

			int left = l[0];
			int top = l[1];
			int bottom = top + v.getHeight();
			int right = left + v.getWidth();

			return !((event.getX() > left) && (event.getX() < right)
					&& (event.getY() > top) && (event.getY() < bottom));
		}
		return false;
	}

	/**
	 * 判断是否是合法的手机号码
	 * 
	 * @param userName
	 * @return
	 */
	public static boolean isValidPhone(String userName) {
		// Accepts an optional +86 or 86 prefix, then 1 and exactly ten more digits. For example,
		// "+8613812345678" and "13812345678" match, but the ten-digit "1381234567" does not.
		Pattern expression = Pattern
				.compile("^((\\+86)|(86))?(1)\\d{10}$");
		return expression.matcher(userName).matches();
	}

	/**
	 * 网络加载图片
	 * 
	 * @param url
	 * @return
	 */
	public static Bitmap loadBitmap(String url) {
		// Runs on the calling thread. Only the connect phase has a 6-second limit. Any exception
		// is printed and yields null, as does a stream that BitmapFactory cannot decode.
		Bitmap bitmap = null;
		try {
			URL mUrl = new URL(url);
			HttpURLConnection conn = (HttpURLConnection) mUrl.openConnection();
			conn.setConnectTimeout(6000);
			conn.setDoInput(true);
			conn.setUseCaches(false);

			conn.connect();
			InputStream is = conn.getInputStream();
			bitmap = BitmapFactory.decodeStream(is);
			is.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bitmap;
	}
}
