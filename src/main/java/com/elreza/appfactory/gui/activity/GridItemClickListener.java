/*
 * Home grid listener that starts the activity class registered for the tapped cell and passes its
 * name as "title".
 */
package com.elreza.appfactory.gui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

// 首页宫格点击：打开该模块，标题作为"title"传入
class GridItemClickListener implements AdapterView.OnItemClickListener {
	final HomeGridViewActivity activity;

	GridItemClickListener(HomeGridViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// targetModels and tabNames must follow the grid's item order, since one position indexes
		// both.
		Intent intent = new Intent(activity, activity.targetModels.get(position));
		intent.putExtra("title", activity.tabNames.get(position));
		activity.startActivity(intent);
	}
}
