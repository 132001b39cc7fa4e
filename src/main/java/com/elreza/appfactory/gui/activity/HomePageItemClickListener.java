/*
 * Opens the detail screen for a tapped home-page goods or activity item, passing its id and a type
 * flag derived from the item's type. The target screen class is looked up by name at click time,
 * so a bad name only shows a toast.
 */
package com.elreza.appfactory.gui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.elreza.appfactory.dto.SpecialGoodsDto;
import com.elreza.appfactory.malayouhuo.R;

// 点击首页的商品或活动，打开其详情页（同广告的打开方式）
class HomePageItemClickListener implements AdapterView.OnItemClickListener {
	final HomePageActivity activity;

	HomePageItemClickListener(HomePageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Position indexes goods directly, so the list feeding this listener must carry no header
		// rows.
		SpecialGoodsDto item = activity.goods.get(position);
		try {
			// 商品/活动详情页的类名从资源中读取
			Intent intent = new Intent(activity, Class.forName(activity.getString(R.string.wxpackagename)));
			intent.putExtra("goodsOrActivityId", item.getId());
			intent.putExtra("type", item.getType() == 4 ? 1 : 2);
			activity.startActivity(intent);
		} catch (ClassNotFoundException e) {
			Toast.makeText(activity, R.string.wxerror, Toast.LENGTH_SHORT).show();
			e.printStackTrace();
		}
	}
}
