/*
 * Reads the header height inside a global-layout callback because getHeight returns zero until
 * layout has run, and unregistering after the first call keeps later layouts from overwriting it.
 */
package com.elreza.appfactory.gui.widget;

import android.view.ViewTreeObserver;

// 当HeaderView布局加载完毕后，记录它的高度，并移除自身监听
class HeaderLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

	final PullLoadListView listView;
	
	HeaderLayoutListener(PullLoadListView listView){
		this.listView = listView;
	}
	
	@Override
	public void onGlobalLayout() {
		listView.headerHeight = listView.headerView.getHeight();
		listView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
	}

}
