/*
 * Forwards a tap on a delivery row's check button to the adapter's listener as that row's key, and
 * does nothing while no listener is set.
 */
package com.elreza.appfactory.gui.adapter;

import android.view.View;

import com.elreza.appfactory.dto.KeyValueDto;

class DeliveryClickListener implements View.OnClickListener {
	
	final DeliveryStyleAdapter adapter;
	final KeyValueDto item;

	DeliveryClickListener(DeliveryStyleAdapter adapter, KeyValueDto item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		if (adapter.listener != null) {
			adapter.listener.onValueSelected(item.getKey());
		}
	}
	
}
