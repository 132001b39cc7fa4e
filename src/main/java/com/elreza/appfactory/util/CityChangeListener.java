/*
 * Confirm handler for the city-change dialog: it makes the located city current, shows its name on
 * the city button and persists it through AppUtils2.saveCity, reaching the CityLocator through the
 * task's owner.
 */
package com.elreza.appfactory.util;

import com.elreza.appfactory.gui.widget.ConfirmCallback;

class CityChangeListener implements ConfirmCallback {
	final CityLocationTask owner;
	
	CityChangeListener(CityLocationTask owner) {
		this.owner = owner;
	}
	
	@Override
	public void onConfirm() {
		this.owner.owner.currentCity = this.owner.owner.selectedCity;
		this.owner.owner.cityButton.setText(this.owner.owner.currentCity.getName());
		AppUtils2.saveCity(this.owner.owner.context, this.owner.owner.currentCity);
	}
}
