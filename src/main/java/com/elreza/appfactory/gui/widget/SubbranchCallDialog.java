/*
 * A dialog listing the given branches, with item-click and cancel listeners that both receive this
 * dialog. initViews needs the views inflated by setContentView in onCreate, and it shrinks the
 * layout when the list is short.
 */
package com.elreza.appfactory.gui.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.elreza.appfactory.dto.SimpleBranchDto;
import com.elreza.appfactory.gui.adapter.SubBranchCallAdapter;
import com.elreza.appfactory.malayouhuo.R;
import com.elreza.appfactory.util.AppUtils2;

import java.util.List;

public class SubbranchCallDialog extends Dialog {
    Activity activity;

    private ListView contentList;
    List<SimpleBranchDto> branches;
    private Button cancelButton;
    RelativeLayout layout;

    public SubbranchCallDialog(Activity activity, List<SimpleBranchDto> branches) {
        super(activity, R.style.share);
        this.activity = activity;
        this.branches = branches;
    }

    private void initViews() {
        cancelButton = (Button) findViewById(R.id.call_cancel);
        contentList = (ListView) findViewById(R.id.call_content);
        contentList.setAdapter(new SubBranchCallAdapter(activity, branches));
        contentList.setOnItemClickListener(new SubbranchCallItemClickListener(SubbranchCallDialog.this));
        layout = (RelativeLayout) findViewById(R.id.call_layout);
        int count = contentList.getAdapter().getCount();
        // For fewer than four rows, the layout height becomes 62 dp per row plus 45 and 68 dp. Two
        // branches give 124 + 113 = 237 dp, converted with dipToPx; four or more rows keep the
        // height from the layout file.
        if (count < 4) {
            ViewGroup.LayoutParams params = layout.getLayoutParams();
            params.height = AppUtils2.dipToPx(activity, (count * 62 + 45 + 68));
            layout.setLayoutParams(params);
        }

        cancelButton.setOnClickListener(new SubbranchCallCancelListener(SubbranchCallDialog.this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.calldialog);
        initViews();
    }

}
