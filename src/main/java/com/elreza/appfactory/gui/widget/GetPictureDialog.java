/*
 * A bottom-anchored, full-width dialog offering camera, gallery and cancel options. Each option
 * gets its own listener object built with this dialog. The listener passed to
 * setPictureSourceListener is kept in a package-visible field next to them.
 */
package com.elreza.appfactory.gui.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;

import com.elreza.appfactory.malayouhuo.R;

/**
 * 选择头像来源：拍照或从相册选择
 */
public class GetPictureDialog extends Dialog {

    PictureSourceListener pictureSourceListener;

    public GetPictureDialog(Activity activity) {
        super(activity, R.style.share);
    }

    public void setPictureSourceListener(PictureSourceListener listener) {
        this.pictureSourceListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.getpicturedialog);
        // The window attributes are read, changed and written back with setAttributes; here they
        // stretch the dialog to the screen width and pin it to the bottom edge.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(lp);
        findViewById(R.id.getpicture_camera).setOnClickListener(new GetPictureDialogOptionOneListener(this));
        findViewById(R.id.getpicture_gallery).setOnClickListener(new GetPictureDialogOptionTwoListener(this));
        findViewById(R.id.getpicture_cancel).setOnClickListener(new GetPictureDialogCancelListener(this));
    }
}
