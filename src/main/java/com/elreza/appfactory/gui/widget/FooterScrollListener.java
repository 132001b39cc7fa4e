/*
 * Scroll listener that is also told which view is the footer when it becomes visible.
 */
package com.elreza.appfactory.gui.widget;

import android.view.View;
import android.widget.AbsListView;

/**
 * 滚动条监听器
 */
public interface FooterScrollListener extends AbsListView.OnScrollListener {

	public void onFooterVisible(View footerView);

}
