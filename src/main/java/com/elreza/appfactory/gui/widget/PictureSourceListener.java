/*
 * Each method is called by the matching option click handler of the picture dialog, and only when
 * a listener is set.
 */
package com.elreza.appfactory.gui.widget;

/**
 * 获取照片来源选择回调
 * 
 */
public interface PictureSourceListener {
    public void onOptionOne();

    public void onOptionTwo();
}
