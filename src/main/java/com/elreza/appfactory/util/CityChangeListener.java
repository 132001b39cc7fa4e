package com.elreza.appfactory.util;

import com.elreza.appfactory.gui.widget.OnConfirmListener;

class CityChangeListener implements OnConfirmListener {
	final CityLocationTask owner;
	
	CityChangeListener(CityLocationTask owner) {
		this.owner = owner;
	}
	
	@Override
	public void confirmCityChange() {
		this.owner.owner.currentCity = this.owner.owner.selectedCity;
		this.owner.owner.cityButton.setText(this.owner.owner.currentCity.getName());
		AppUtils2.saveCity(this.owner.owner.context, this.owner.owner.currentCity);
	}
}
