/*
 * Handles a tap on a branch row's call button by opening a CallDialog on the adapter's activity
 * that lists that branch's phones. Each listener is fixed to one branch.
 */
package com.elreza.appfactory.gui.adapter;

import android.view.View;

import com.elreza.appfactory.dto.MiddleSubbranchDto;
import com.elreza.appfactory.gui.widget.CallDialog;

/**
 * 电话点击监听
 * */
class CallClickListener implements View.OnClickListener{

    final BranchAdapter adapter;

    final MiddleSubbranchDto branch;

    /**
     * 构造器
     * */
    CallClickListener(BranchAdapter adapter, MiddleSubbranchDto branch){
        this.adapter = adapter;
        this.branch = branch;
    }

    @Override
    public void onClick(View v) {
        //弹出电话
        CallDialog callDialog = new CallDialog(adapter.activity, branch.getPhone());
        callDialog.show();
    }
}
