/*
 * Binds goods to rows that show the name and the display price, with the price drawn in the app
 * config's second text color. Each row's views are looked up once into a ServiceGoodsHolder kept
 * as the view tag, and that holder is reused when the row is recycled.
 */
package com.elreza.appfactory.gui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elreza.appfactory.dto.NormalGoodsDto;
import com.elreza.appfactory.gui.activity.APPFactoryApplication;
import com.elreza.appfactory.malayouhuo.R;

import java.util.List;

public class ServiceGoodsAdapter extends BaseAdapter{

	private Activity activity;
	private List<NormalGoodsDto> goods;
	
	
	public ServiceGoodsAdapter(Activity activity,List<NormalGoodsDto> goods){
		this.activity = activity;
		this.goods = goods;
	}
	
	
	@Override
	public int getCount() {
		// A null list counts as empty, giving zero rows.
		if (goods == null || goods.size()==0)
			return 0;
		return goods.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		ServiceGoodsHolder holder;
		if (convertView == null) {
			// The activity's own inflater is used, so the activity is needed here for inflation.
			convertView = activity.getLayoutInflater().inflate(R.layout.vistingservicegoods_item, null);

			holder = new ServiceGoodsHolder(this);
			holder.nameView = (TextView) convertView.findViewById(R.id.goods_name);
			holder.newPriceView = (TextView) convertView.findViewById(R.id.goods_newprice);
			holder.oldPriceView = (TextView) convertView.findViewById(R.id.goods_oldprice);
			
			convertView.setTag(holder);
		} else {
			holder = (ServiceGoodsHolder) convertView.getTag();
		}

		NormalGoodsDto item = goods.get(position);
		holder.nameView.setText(item.getGoodsname());
		// The color is read from the application config on every bind rather than stored in the
		// adapter.
		holder.newPriceView.setTextColor(APPFactoryApplication.getInstance().getConfig().getSecondTextColor());
		holder.newPriceView.setText(item.getShowprice());
		return convertView;
	}
}
