/*
 * Page-change listener type that adds no members beyond ViewPager's own callbacks.
 */
package com.elreza.appfactory.gui.widget;

import android.support.v4.view.ViewPager;

public interface ListViewStateListener extends ViewPager.OnPageChangeListener {
}
