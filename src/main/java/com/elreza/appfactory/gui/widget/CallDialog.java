/*
 * Shows a list of phone entries with a cancel button, shrinking the dialog when there are few
 * entries; onCreate sets the layout, then initViews wires the adapter and the listener objects,
 * which receive this dialog.
 */
package com.elreza.appfactory.gui.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.elreza.appfactory.dto.PhoneDto;
import com.elreza.appfactory.gui.adapter.PhoneAdapter;
import com.elreza.appfactory.malayouhuo.R;
import com.elreza.appfactory.util.AppUtils2;

import java.util.List;

public class CallDialog extends Dialog {
    Activity activity;

    private ListView contentList;
    List<PhoneDto> phones;
    private Button cancelButton;
    RelativeLayout layout;

    public CallDialog(Activity activity, List<PhoneDto> phones) {
        super(activity, R.style.share);
        this.activity = activity;
        this.phones = phones;
    }

    private void initViews() {
        cancelButton = (Button) findViewById(R.id.call_cancel);
        contentList = (ListView) findViewById(R.id.call_content);
        contentList.setAdapter(new PhoneAdapter(activity, phones));
        contentList.setOnItemClickListener(new CallDialogItemClickListener(CallDialog.this));
        layout = (RelativeLayout) findViewById(R.id.call_layout);
        // The count comes from the adapter just set, so it reflects the phones list; below 4 rows
        // the container height becomes count * 62 + 45 + 68 dp, e.g. 2 phones give 237 dp
        // converted to pixels, while 4 or more keep the layout's own height.
        int count = contentList.getAdapter().getCount();
        if (count < 4) {
            ViewGroup.LayoutParams params = layout.getLayoutParams();
            params.height = AppUtils2.dipToPx(activity, (count * 62 + 45 + 68));
            layout.setLayoutParams(params);
        }

        cancelButton.setOnClickListener(new CallDialogCancelListener(CallDialog.this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.calldialog);
        initViews();
    }

}
