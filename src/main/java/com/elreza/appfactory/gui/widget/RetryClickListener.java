/*
 * Click handler that only forwards the click to the given list's retry method and ignores which
 * view was clicked.
 */
package com.elreza.appfactory.gui.widget;

import android.view.View;

// 重试按钮的点击事件实现方法
class RetryClickListener implements View.OnClickListener
{
	final PullLoadListView listView;
	
	RetryClickListener(PullLoadListView listView){
		this.listView = listView;
	}
	
	@Override
	public void onClick(View v)
	{
		listView.retry();
	}
}
