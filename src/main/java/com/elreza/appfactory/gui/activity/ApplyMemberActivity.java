/*
 * Lets a logged-in user edit their avatar, nickname, gender and birthday and then submit them.
 * onCreate sends the user to LoginActivity when the stored login flag is false; otherwise it fills
 * the fields from stored values and wires small listener classes, each constructed with this
 * activity. The birthday row uses this class's own onClick and onDateSet, the gender choice goes
 * through a dialog that is built once, and submission runs in an ApplyMemberTask. onActivityResult
 * receives a picked image, copies it to a local file, shows a scaled preview and marks
 * pictureChanged.
 */
package com.elreza.appfactory.gui.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cache.util.StorageDirs;
import com.elreza.appfactory.gui.widget.GetPictureDialog;
import com.elreza.appfactory.malayouhuo.R;
import com.elreza.appfactory.util.AppUtils2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 申请会员（编辑资料）：头像、昵称、性别、生日
 */
public class ApplyMemberActivity extends Activity implements View.OnClickListener, DatePickerDialog.OnDateSetListener {

	GetPictureDialog pictureDialog;

	/**
	 * For request code 2, onActivityResult sets this file before decoding it. For any other
	 * successful request code, the preview decodes whatever this already points to, so it must be
	 * set before such a result arrives.
	 */
	File pictureFile;

	Uri pictureUri;

	/**
	 * Becomes true only after a picture result has been decoded into the preview.
	 */
	boolean pictureChanged;

	Dialog genderDialog;

	TextView genderText;

	View genderHint;

	String nickname;

	EditText nicknameEdit;

	TextView birthdayText;

	Button submitButton;

	ApplyMemberTask applyTask;

	private ImageView avatarView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without the stored login flag, the screen finishes right after starting LoginActivity;
		// returning here skips the layout, so no view lookups run.
		if (!AppUtils2.getBoolean(this, "isUserLoginSuccess", false)) {
			startActivity(new Intent(this, LoginActivity.class));
			finish();
			return;
		}
		setContentView(R.layout.applymember);
		((RelativeLayout) findViewById(R.id.applymember_top)).setBackgroundColor(APPFactoryApplication.getInstance()
				.getConfig().getColor());
		// Like the header colour set just before, this background is read from the app config.
		// Both steps assume APPFactoryApplication already holds a config, whereas
		// AdvertisementActivity checks for null first.
		ImageButton returnButton = (ImageButton) findViewById(R.id.applymember_return);
		returnButton.setBackgroundDrawable(getResources().getDrawable(APPFactoryApplication.getInstance().getConfig()
				.getTopBtn().getBackground()));
		returnButton.setOnClickListener(new FinishActivityListener(this));
		avatarView = (ImageView) findViewById(R.id.applymember_avatar);
		avatarView.setOnClickListener(new AvatarPickerClickListener(this));
		PersonalDataActivity.showAvatar(this, avatarView);
		nicknameEdit = (EditText) findViewById(R.id.applymember_nickname);
		// Each stored value is read with an empty default, so a first visit shows blank fields.
		nicknameEdit.setText(AppUtils2.getString(this, "nickname", ""));
		genderText = (TextView) findViewById(R.id.applymember_gender);
		genderText.setText(AppUtils2.getString(this, "gender", ""));
		genderHint = findViewById(R.id.applymember_gender_hint);
		// The hint is hidden only when a stored gender exists; otherwise it stays visible.
		if (genderText.getText().length() > 0) {
			genderHint.setVisibility(View.GONE);
		}
		findViewById(R.id.applymember_gender_layout).setOnClickListener(new HideKeyboardClickListener(this));
		birthdayText = (TextView) findViewById(R.id.applymember_birthday);
		birthdayText.setText(AppUtils2.getString(this, "birth", ""));
		findViewById(R.id.applymember_birthday_layout).setOnClickListener(this);
		submitButton = (Button) findViewById(R.id.applymember_submit);
		submitButton.setOnClickListener(new SubmitFormClickListener(this));
	}

	/**
	 * 选择性别
	 */
	void onKeyboardHidden() {
		// The dialog is built on first use and reused afterwards, so its four button listeners are
		// attached only once.
		if (genderDialog == null) {
			genderDialog = new Dialog(this, R.style.share);
			genderDialog.setContentView(R.layout.genderdialog);
			genderDialog.findViewById(R.id.gender_male).setOnClickListener(new SetGenderMaleListener(this));
			genderDialog.findViewById(R.id.gender_female).setOnClickListener(new SetGenderFemaleListener(this));
			genderDialog.findViewById(R.id.gender_neutral).setOnClickListener(new SetGenderNeutralListener(this));
			genderDialog.findViewById(R.id.gender_cancel).setOnClickListener(new DismissDialogListener(this));
		}
		genderDialog.show();
	}

	void submitMemberInfo() {
		// A new task is created for each submit because an AsyncTask instance can be executed only
		// once.
		applyTask = new ApplyMemberTask(this);
		applyTask.execute();
	}

	public void onClick(View v) {
		// Only the birthday row uses this activity as its click listener, so the view is not
		// checked. The current birthday text is passed along with this activity as the date
		// listener.
		PersonalDataActivity.showDatePicker(this, this, birthdayText.getText().toString());
	}

	public void onDateSet(DatePicker view, int year, int month, int day) {
		// DatePicker months are zero-based, hence month + 1. For example, year 1990, month 0 and
		// day 5 become 1990-01-05 with zero padding.
		birthdayText.setText(String.format("%04d-%02d-%02d", year, month + 1, day));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled or failed result leaves both the preview and pictureChanged untouched.
		if (resultCode != RESULT_OK) {
			return;
		}
		// Code 2 delivers a content Uri, so the stream is copied into picture.jpg in a pictures
		// directory obtained from StorageDirs. Other codes skip the copy and decode pictureFile as
		// it already stands.
		if (requestCode == 2) {
			pictureFile = new File(StorageDirs.getDir(getApplicationContext(), "pictures"), "picture.jpg");
			try {
				InputStream in = getContentResolver().openInputStream(data.getData());
				OutputStream out = new FileOutputStream(pictureFile);
				// Copies in 8 KB chunks; read returns -1 at the end of the stream, and the loop
				// also stops on 0.
				byte[] buffer = new byte[8192];
				int n;
				while ((n = in.read(buffer)) > 0) {
					out.write(buffer, 0, n);
				}
				in.close();
				out.close();
			} catch (IOException e) {
				// On a copy error the method returns before decoding, so the old preview stays and
				// pictureChanged is not set.
				e.printStackTrace();
				return;
			}
		}
		BitmapFactory.Options options = new BitmapFactory.Options();
		// inSampleSize 4 decodes at a quarter of each dimension, so a 2000×1600 photo becomes
		// 500×400, about one sixteenth of the pixels, which keeps the preview's memory small.
		options.inSampleSize = 4;
		avatarView.setImageBitmap(BitmapFactory.decodeFile(pictureFile.getPath(), options));
		// This is set only after the preview has been updated.
		pictureChanged = true;
	}
}
