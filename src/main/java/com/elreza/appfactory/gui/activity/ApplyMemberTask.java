/*
 * Submits a member application in the background. It first makes sure a session exists, logging in
 * with city, IMEI, merchant id and pid when none is stored. If the picture changed, it uploads a
 * downscaled JPEG of it, then sends the nickname, gender and birthday. onPreExecute reads the form
 * on the UI thread and shows a progress dialog. onPostExecute closes the dialog; on a "0" result
 * it saves the values to preferences and finishes the activity with RESULT_OK, otherwise it shows
 * an error and lets the user submit again.
 */
package com.elreza.appfactory.gui.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Base64;
import android.widget.Toast;

import com.elreza.appfactory.api.ApiService;
import com.elreza.appfactory.api.impl.ApiServiceImpl;
import com.elreza.appfactory.dto.LoginDto;
import com.elreza.appfactory.dto.RequestChangeUserInfoDto;
import com.elreza.appfactory.dto.RequestLoginDto;
import com.elreza.appfactory.dto.UploadPicDto;
import com.elreza.appfactory.exception.ServiceException;
import com.elreza.appfactory.malayouhuo.R;
import com.elreza.appfactory.session.SessionStore;
import com.elreza.appfactory.util.AppUtils;
import com.elreza.appfactory.util.AppUtils2;

import java.io.ByteArrayOutputStream;

// 提交会员申请：先上传头像，再提交昵称、性别和生日
class ApplyMemberTask extends AsyncTask<Void, Void, String> {
	final ApplyMemberActivity activity;
	private ProgressDialog progressDialog;
	/**
	 * Set only when a ServiceException is caught; while it stays null the failure toast falls back
	 * to the generic message.
	 */
	private String errorMessage;
	/**
	 * Stays null unless the upload ran and returned a value, which decides whether the picture
	 * keys are saved after success.
	 */
	private String imageUrl;
	private String gender;
	private String birthday;

	ApplyMemberTask(ApplyMemberActivity activity) {
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {
		// Read here on the UI thread because doInBackground must not touch views; the trimmed
		// values feed both the request and the saved preferences.
		gender = activity.genderText.getText().toString().trim();
		birthday = activity.birthdayText.getText().toString().trim();
		// The four-argument show leaves the dialog non-cancelable, so it stays up until
		// onPostExecute dismisses it.
		progressDialog = ProgressDialog.show(activity, "提示", "正在提交，请稍候...", true);
	}

	@Override
	protected String doInBackground(Void... params) {
		ApiService service = new ApiServiceImpl();
		String merchantid = activity.getString(R.string.merchantid);
		String pid = activity.getString(R.string.pid);
		try {
			// Logs in only when no session id is stored; a null login result returns null, which
			// onPostExecute treats as failure with no error message.
			if (SessionStore.getCurrentValue() == null) {
				RequestLoginDto login = new RequestLoginDto();
				login.setCityid(AppUtils2.getCity(activity.getApplicationContext()).getId());
				login.setImei(AppUtils2.getImei(activity.getApplicationContext()));
				login.setMerchantid(merchantid);
				login.setPid(pid);
				LoginDto loginResult = service.login(login);
				if (loginResult == null) {
					return null;
				}
				SessionStore.setCurrentValue(loginResult.getSessionid());
			}
			if (activity.pictureChanged) {
				BitmapFactory.Options options = new BitmapFactory.Options();
				// A sample size of 4 decodes at a quarter of the width and height, e.g. a
				// 4000x3000 photo becomes 1000x750, sixteen times fewer pixels.
				options.inSampleSize = 4;
				Bitmap bitmap = BitmapFactory.decodeFile(activity.pictureFile.getPath(), options);
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
				UploadPicDto picture = new UploadPicDto();
				picture.setMerchantid(merchantid);
				picture.setPid(pid);
				picture.setSessionid(SessionStore.getCurrentValue());
				// NO_WRAP keeps the Base64 text free of line breaks.
				picture.setImg(Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP));
				// If the upload throws, the catch below skips the user-info change entirely.
				imageUrl = service.uploadUserPhoto(picture);
			}
			RequestChangeUserInfoDto request = new RequestChangeUserInfoDto();
			request.setMerchantid(merchantid);
			request.setPid(pid);
			// Read again rather than cached so a session created by the login above is used.
			request.setSessionid(SessionStore.getCurrentValue());
			request.setNickname(activity.nickname);
			request.setSex(gender);
			request.setBirthday(birthday);
			request.setFlag("2");
			return service.changeUserInfo(request);
		} catch (ServiceException e) {
			e.printStackTrace();
			errorMessage = e.getMessage();
			return null;
		}
	}

	@Override
	protected void onPostExecute(String result) {
		progressDialog.dismiss();
		// Anything but "0", including the nulls from a failed login or a caught exception, counts
		// as failure.
		if (!"0".equals(result)) {
			AppUtils.showCenterToast(activity, errorMessage != null ? errorMessage : "提交失败，请重试",
					Toast.LENGTH_SHORT);
			activity.submitButton.setEnabled(true);
			return;
		}
		AppUtils2.saveString(activity.getApplicationContext(), "nickname", activity.nickname);
		AppUtils2.saveString(activity.getApplicationContext(), "gender", gender);
		AppUtils2.saveString(activity.getApplicationContext(), "birth", birthday);
		// Picture URL and local path are saved only when an upload produced a URL.
		if (imageUrl != null) {
			AppUtils2.saveString(activity.getApplicationContext(), "headportraiturl", imageUrl);
			AppUtils2.saveString(activity.getApplicationContext(), "headPortraitPath", activity.pictureFile.getPath());
		}
		AppUtils.showCenterToast(activity, "申请成功！", Toast.LENGTH_SHORT);
		activity.setResult(Activity.RESULT_OK);
		activity.finish();
	}
}
