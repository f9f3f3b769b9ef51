/*
 * Adds a swipe flag to ViewPager: while it is false, both touch hooks return false without calling
 * the ViewPager code. Drags are then neither taken from child views nor used to move the page.
 */
package com.alvatra.vision.applibrary;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager whose swiping can be switched off with setSwipeable(false); setCurrentItem still
 * changes pages.
 */
public class LockableViewPager extends ViewPager {
    /**
     * True by default, so the pager acts like a plain ViewPager until it is locked.
     */
    private boolean swipeable = true;

    public LockableViewPager(Context context) {
        super(context);
    }

    public LockableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSwipeable(boolean swipeable) {
        this.swipeable = swipeable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return swipeable && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return swipeable && super.onTouchEvent(ev);
    }
}
