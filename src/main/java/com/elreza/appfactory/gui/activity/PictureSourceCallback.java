/*
 * Handles the two choices of the avatar picture dialog, reaching ApplyMemberActivity through the
 * AvatarPickerClickListener that created it. Option one starts a camera capture into a fixed file.
 * Option two starts a gallery pick for any image type. Both then dismiss the dialog, which is only
 * reachable after the listener has stored it on the activity.
 */
package com.elreza.appfactory.gui.activity;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.cache.util.StorageDirs;
import com.elreza.appfactory.gui.widget.PictureSourceListener;

import java.io.File;

class PictureSourceCallback implements PictureSourceListener {

	final AvatarPickerClickListener avatarPickerClickListener;

	PictureSourceCallback(AvatarPickerClickListener avatarPickerClickListener) {
		this.avatarPickerClickListener = avatarPickerClickListener;
	}

	@Override
	public void onOptionOne() {
		// 取到图片保存路径
		String path = StorageDirs.getDir(
				avatarPickerClickListener.activity.getApplicationContext(),
				"pictures").getPath()
				+ File.separator + "picture.jpg";
		// The photo always goes to picture.jpg in the "pictures" StorageDirs directory. An
		// existing file is deleted first so the camera writes to an empty path each time.
		// pictureUri is kept on the activity alongside pictureFile.
		avatarPickerClickListener.activity.pictureFile = new File(path);
		if (avatarPickerClickListener.activity.pictureFile != null
				&& avatarPickerClickListener.activity.pictureFile.exists()) {
			avatarPickerClickListener.activity.pictureFile.delete();
		}
		avatarPickerClickListener.activity.pictureUri = Uri
				.fromFile(avatarPickerClickListener.activity.pictureFile);
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT,
				avatarPickerClickListener.activity.pictureUri);
		// Request code 1 marks the camera capture, and 2 marks the gallery pick in onOptionTwo.
		avatarPickerClickListener.activity.startActivityForResult(intent,
				1);
		avatarPickerClickListener.activity.pictureDialog.dismiss();
	}

	@Override
	public void onOptionTwo() {
		Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setType("image/*");
		avatarPickerClickListener.activity.startActivityForResult(intent,
				2);
		avatarPickerClickListener.activity.pictureDialog.dismiss();
	}

}
