/*
 * Forwards a tap on an option's check image to the adapter's SelectionListener as that option's
 * key. Nothing happens when no listener is set.
 */
package com.elreza.appfactory.gui.adapter;

import android.view.View;

import com.elreza.appfactory.dto.KeyValueDto;

/** 选择点击 */
class OptionClickListener implements View.OnClickListener {

    final OptionAdapter adapter;

    final KeyValueDto option;

    /**
     * 构造
     * @param adapter
     */
    OptionClickListener(OptionAdapter adapter, KeyValueDto option) {
        this.adapter = adapter;
        this.option = option;
    }

    @Override
    public void onClick(View v) {
        // 选中，通知
        if (adapter.listener != null) {
            adapter.listener.onValueSelected(this.option.getKey());
        }
    }

}
