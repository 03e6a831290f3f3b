/*
 * Support ViewPager that ignores all touches, so pages change only through setCurrentItem. It
 * shares the support class's simple name, hence the qualified superclass.
 */
package com.valrerel.common.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 主页用的 ViewPager：不能滑动，只通过底部标签 setCurrentItem 切换页面。
 */
public class ViewPager extends android.support.v4.view.ViewPager {

    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
