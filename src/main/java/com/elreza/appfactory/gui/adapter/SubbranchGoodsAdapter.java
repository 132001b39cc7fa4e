/*
 * Binds goods to rows with a name, a display price and a struck-through old price, and hides
 * either price when it is zero. Views are cached in a SubbranchGoodsHolder on the row tag. Each
 * bind sets visibility both ways, so a recycled row is reset.
 */
package com.elreza.appfactory.gui.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elreza.appfactory.dto.SubbranchGoodsDto;
import com.elreza.appfactory.malayouhuo.R;

import java.util.List;

public class SubbranchGoodsAdapter extends BaseAdapter{

	private Activity activity;
	private List<SubbranchGoodsDto> goods;
	
	
	public SubbranchGoodsAdapter(Activity activity,List<SubbranchGoodsDto> goods){
		this.activity = activity;
		this.goods = goods;
	}
	
	
	@Override
	public int getCount() {
		// A null list gives zero rows.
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
		
		SubbranchGoodsHolder holder;
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(R.layout.subbranchgoods_item, null);

			holder = new SubbranchGoodsHolder(this);
			holder.nameView = (TextView) convertView.findViewById(R.id.goods_name);
			holder.newPriceView = (TextView) convertView.findViewById(R.id.goods_newprice);
			holder.oldPriceView = (TextView) convertView.findViewById(R.id.goods_oldprice);
			
			convertView.setTag(holder);
		} else {
			holder = (SubbranchGoodsHolder) convertView.getTag();
		}

		SubbranchGoodsDto item = goods.get(position);
		holder.nameView.setText(item.getGoodsname());
		holder.newPriceView.setText(item.getShowprice());
		// The display price must be non-null. Spaces are dropped before the check, so "￥ 0.00"
		// also hides it.
		if(item.getShowprice().replace(" ","").equals("￥0.00")){
			holder.newPriceView.setVisibility(View.GONE);
		}else{
			holder.newPriceView.setVisibility(View.VISIBLE);
		}
		// A null or empty old price hides the view.
		if(item.getPrice()!=null&&!item.getPrice().equals("")){
			holder.oldPriceView.setText(item.getPrice());
			// setFlags replaces the paint's flags with exactly strike-through and anti-alias.
			holder.oldPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
			// This uses the same zero test as the display price: "￥0.00" is hidden and "￥12.00" is
			// shown.
			if(item.getPrice().replace(" ","").equals("￥0.00")){
				holder.oldPriceView.setVisibility(View.GONE);
			}else{
				holder.oldPriceView.setVisibility(View.VISIBLE);
			}
		}else{
			holder.oldPriceView.setVisibility(View.GONE);
		}
		
		return convertView;
	}
}
