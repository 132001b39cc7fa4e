/*
 * A dialog showing a title and message given to the constructor. The text views are filled in
 * onCreate after the layout is inflated, and the close button's listener receives the dialog
 * itself.
 */
package com.elreza.appfactory.gui.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.TextView;

import com.elreza.appfactory.malayouhuo.R;

/**
 * 提示框：标题、内容和关闭按钮
 */
public class NoticeDialog extends Dialog {

    private final String title;

    private final String content;

    public NoticeDialog(Activity activity, String title, String content) {
        super(activity, R.style.share);
        this.title = title;
        this.content = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.noticedialog);
        ((TextView) findViewById(R.id.notice_title)).setText(title);
        ((TextView) findViewById(R.id.notice_content)).setText(content);
        findViewById(R.id.notice_close).setOnClickListener(new NoticeDialogCloseListener(this));
    }
}
