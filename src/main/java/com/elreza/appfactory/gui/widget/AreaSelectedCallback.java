package com.elreza.appfactory.gui.widget;

public interface AreaSelectedCallback {

    public abstract void onAreaSelected(String s, String s1, String s2);
}
