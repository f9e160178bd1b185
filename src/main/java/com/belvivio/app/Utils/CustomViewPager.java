/*
 * A ViewPager whose swiping between pages can be turned off. While paging is disabled, both touch
 * handlers return false without reaching the pager.
 */
package com.belvivio.app.Utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A {@link ViewPager} which allows swipe to left/right to be disabled
 */
public class CustomViewPager extends ViewPager {
	/**
	 * Starts true, so the pager behaves normally until setPagingEnabled(false) is called.
	 */
	private boolean pagingEnabled = true;

	public CustomViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// The && short-circuits, so a disabled pager never calls into ViewPager and never starts a
		// drag.
		return pagingEnabled && super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		return pagingEnabled && super.onTouchEvent(ev);
	}

	public void setPagingEnabled(boolean enabled) {
		this.pagingEnabled = enabled;
	}
}
