/*
 * A CountDownTimer bound to a verification-code button. Each tick disables the button, turns it
 * grey and shows the whole seconds left. Finishing restores the themed background, the smaller
 * text, clickability and a retry label. AppUtils.resetCountdownButton calls onFinish and cancel to
 * stop it early.
 */
package com.elreza.appfactory.util;

import android.content.res.Resources;
import android.os.CountDownTimer;
import android.widget.Button;

import com.elreza.appfactory.gui.activity.APPFactoryApplication;
import com.elreza.appfactory.malayouhuo.R;

/**
 * 计时器的封装类
 * 
 */
public class CountdownButtonTimer extends CountDownTimer {

	private Button button;

	private Resources resources;

	public CountdownButtonTimer(long millisInFuture, long countDownInterval,
			Button button, Resources resources) {
		super(millisInFuture, countDownInterval);
		this.button = button;
		this.resources = resources;

	}

	@Override
	public void onFinish() {
		button.setText("重新获取验证码");
		button.setBackgroundResource(AppUtils2.getButtonBackground(APPFactoryApplication.getInstance().getConfig().getColorvalue()));
		button.setTextSize(14);
		button.setClickable(true);
	}

	@Override
	public void onTick(long millisUntilFinished) {
		button.setClickable(false);
		button.setBackgroundDrawable(resources
				.getDrawable(R.drawable.button_round_gray));
		button.setTextSize(18);
		// Integer division truncates: 59999 ms left shows "59S", and 999 ms shows "0S".
		button.setText((millisUntilFinished / 1000) + "S");
	}
}
