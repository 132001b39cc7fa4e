/*
 * A ViewPager that stops taking touch events while the image in currentView says paging is not
 * allowed, so drags go to that image instead; with currentView null it behaves like a plain
 * ViewPager.
 */
package com.elreza.appfactory.gui.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 大图浏览的ViewPager：当前图片放大时把滑动交给图片
 */
public class GalleryViewPager extends ViewPager {

    /**
     * Set from outside to the page's image; on every event, pagerCanScroll on it decides whether
     * the pager intercepts and handles touches.
     */
    public TouchImageView currentView;

    public GalleryViewPager(Context context) {
        super(context);
    }

    public GalleryViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (currentView == null || currentView.pagerCanScroll()) {
            return super.onInterceptTouchEvent(event);
        }
        // Returning false here and in onTouchEvent leaves the whole gesture to the child image.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (currentView == null || currentView.pagerCanScroll()) {
            return super.onTouchEvent(event);
        }
        return false;
    }
}
