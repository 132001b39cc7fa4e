/*
 * Callback that receives the chosen city id, the area id and the combined display name.
 */
package com.elreza.appfactory.gui.widget;

public interface AreaSelectedCallback {

    public abstract void onAreaSelected(String cityId, String areaId, String areaName);
}
