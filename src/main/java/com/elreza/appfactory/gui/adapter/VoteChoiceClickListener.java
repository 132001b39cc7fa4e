/*
 * Reports the key of the option captured at bind time to the owning adapter's listener on click,
 * and does nothing when no listener is set.
 */
package com.elreza.appfactory.gui.adapter;

import android.view.View;

import com.elreza.appfactory.dto.VoteItemDto;

class VoteChoiceClickListener implements View.OnClickListener {

	final VoteChoiceAdapter owner;
	
	final VoteItemDto item;

	VoteChoiceClickListener(VoteChoiceAdapter owner, VoteItemDto item) {
		this.owner = owner;
		this.item = item;
	}

	@Override
	public void onClick(View arg0) {
		if (owner.listener != null) {
			owner.listener.onValueSelected(item.getKey());
		}
	}
}
