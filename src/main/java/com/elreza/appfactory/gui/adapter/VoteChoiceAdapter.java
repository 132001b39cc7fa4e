/*
 * Binds vote options to rows in two modes chosen by the voteStatus buffer. While voting is open,
 * each row shows a tappable check icon; otherwise it shows the option's count, its percent and a
 * bar sized in pixels. selectedKey and voteStatus are caller-owned StringBuffers read on every
 * bind, so the caller can change them in place and refresh the list. Taps go through a
 * VoteChoiceClickListener to the listener set by setListener.
 */
package com.elreza.appfactory.gui.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elreza.appfactory.dto.VoteItemDto;
import com.elreza.appfactory.util.AppUtils2;
import com.elreza.appfactory.malayouhuo.R;

import java.util.List;

public class VoteChoiceAdapter extends BaseAdapter{

	private Activity activity;
	private List<VoteItemDto> items;
	/**
	 * Package-private so that VoteChoiceClickListener can reach it; null means taps are ignored.
	 */
	SelectionListener listener;
	private StringBuffer voteStatus;
	private StringBuffer selectedKey;
	
	
	/**
	 * The constructor takes selectedKey before voteStatus, the reverse of the field order.
	 */
	public VoteChoiceAdapter(Activity activity,List<VoteItemDto> items,StringBuffer selectedKey,StringBuffer voteStatus){
		this.activity = activity;
		this.items = items;
		this.voteStatus = voteStatus;
		this.selectedKey = selectedKey;
	}
	
	public void setListener(SelectionListener listener){
		this.listener = listener;
	}
	
	@Override
	public int getCount() {
		if (items == null || items.size()==0)
			return 0;
		return items.size();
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
		
		VoteChoiceHolder holder;
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(R.layout.votechoice_item, null);

			holder = new VoteChoiceHolder(this);
			holder.nameView = (TextView) convertView.findViewById(R.id.votechoice_name);
			holder.dataLayout = (LinearLayout) convertView.findViewById(R.id.votechoice_data);
			holder.checkBox = (ImageButton) convertView.findViewById(R.id.votechoice_checkbox);
			holder.checkLayout = (LinearLayout) convertView.findViewById(R.id.votechoice_ll_checkbox);
			holder.graphView = convertView.findViewById(R.id.votechoice_graph);
			holder.numberView = (TextView) convertView.findViewById(R.id.votechoice_number);
			holder.percentView = (TextView) convertView.findViewById(R.id.votechoice_percent);
			
			convertView.setTag(holder);
		} else {
			holder = (VoteChoiceHolder) convertView.getTag();
		}

		VoteItemDto item = items.get(position);
		holder.nameView.setText(item.getValue());
		// "0": voting still open, otherwise results are shown
		if(voteStatus.toString().equals("0")){
			// In open mode the row height is 48dp, and the icon reflects whether this option's key
			// equals the selected key.
			holder.checkBox.setEnabled(true);
			holder.dataLayout.setVisibility(View.GONE);
			ViewGroup.LayoutParams params = holder.checkLayout.getLayoutParams();
			holder.checkLayout.setLayoutParams(params);
			params.height = AppUtils2.dipToPx(activity, 48.0F);
			if(selectedKey.toString().equals(item.getKey())){
				holder.checkBox.setImageResource(R.drawable.going_yes);
			}else{
				holder.checkBox.setImageResource(R.drawable.going_no);
			}
			// A new listener is attached on each open-mode bind, so a recycled button reports the
			// key of the option now shown.
			holder.checkBox.setOnClickListener(new VoteChoiceClickListener(this,item));
		}else{
			ViewGroup.LayoutParams params = holder.checkLayout.getLayoutParams();
			holder.checkLayout.setLayoutParams(params);
			// Result rows are taller, at 66dp converted to pixels.
			params.height = AppUtils2.dipToPx(activity, 66.0F);
			holder.checkLayout.setLayoutParams(params);
			// Disabling the button stops clicks from reaching a listener left by an earlier
			// open-mode bind of this row.
			holder.checkBox.setEnabled(false);
			holder.dataLayout.setVisibility(View.VISIBLE);
			holder.numberView.setText(item.getNumber());
			if(selectedKey.toString().equals(item.getKey())){
				holder.checkBox.setImageResource(R.drawable.end_yes);
			}else{
				holder.checkBox.setImageResource(R.drawable.end_no);
			}
			// The count is followed by the person string resource, so number 12 gives 12 plus that
			// text.
			holder.numberView.setText(item.getNumber()+activity.getResources().getString(R.string.person));
			holder.percentView.setText(item.getPercent());
			// A width of 0 hides the bar; any other value is applied directly as a pixel width.
			if(item.getWidth() == 0){
				holder.graphView.setVisibility(View.GONE);
			}else{
				holder.graphView.setVisibility(View.VISIBLE);
				ViewGroup.LayoutParams parms = holder.graphView.getLayoutParams();
				parms.width = item.getWidth();
				holder.graphView.setLayoutParams(parms);
			}
			// Status "1" uses one accent color for the bar and the text, and every other closed
			// status uses a second fixed color.
			if(voteStatus.toString().equals("1")){
				holder.graphView.setBackgroundColor(Color.parseColor("#ffb401"));
				holder.numberView.setTextColor(Color.parseColor("#ffb401"));
				holder.percentView.setTextColor(Color.parseColor("#ffb401"));
			}else{
				holder.graphView.setBackgroundColor(Color.parseColor("#a7a7a7"));
				holder.numberView.setTextColor(Color.parseColor("#a7a7a7"));
				holder.percentView.setTextColor(Color.parseColor("#a7a7a7"));
			}
		}
		
		return convertView;
	}
}
