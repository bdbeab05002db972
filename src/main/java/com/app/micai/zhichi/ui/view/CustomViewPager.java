/*
 * A ViewPager whose pages change only from code: it refuses all touch handling, and setCurrentItem
 * always jumps without a scroll animation.
 */
package com.app.micai.zhichi.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

public class CustomViewPager extends ViewPager {
    public CustomViewPager(@NonNull Context context) {
        super(context);
    }

    public CustomViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return false; // 禁止左右滑动切换页面
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Not consuming touches here or in onInterceptTouchEvent means swipes never move the
        // pager.
        return false;
    }

    @Override
    public void setCurrentItem(int item) {
        // Forces the non-animated overload, so callers get an instant switch.
        super.setCurrentItem(item, false);
    }
}
