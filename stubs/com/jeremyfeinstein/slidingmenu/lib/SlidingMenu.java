// Stand-in for SlidingMenu: holds the activity's content; toggle() shows or hides the menu on its left.
package com.jeremyfeinstein.slidingmenu.lib;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {

	public static final int LEFT = 0;
	public static final int SLIDING_CONTENT = 1;

	public interface OnOpenListener {
		void onOpen();
	}

	public interface OnCloseListener {
		void onClose();
	}

	private View menu;
	private int behindOffset;
	private OnOpenListener openListener;
	private OnCloseListener closeListener;

	public SlidingMenu(Activity activity) {
		super(activity);
	}

	/**
	 * Ignored here; SlidingMenu puts the menu on the side this mode names.
	 */
	public void setMode(int mode) {
	}

	public void setBehindOffset(int offset) {
		behindOffset = offset;
	}

	/**
	 * Ignored here; SlidingMenu uses this degree to fade while sliding.
	 */
	public void setFadeDegree(float degree) {
	}

	public void attachToActivity(Activity activity, int slideStyle) {
		ViewGroup parent = activity.findViewById(android.R.id.content);
		View content = parent.getChildAt(0);
		parent.removeView(content);
		addView(content);
		parent.addView(this);
	}

	public void setOnOpenListener(OnOpenListener listener) {
		openListener = listener;
	}

	public void setOnCloseListener(OnCloseListener listener) {
		closeListener = listener;
	}

	public void setMenu(int layout) {
		menu = LayoutInflater.from(getContext()).inflate(layout, this, false);
		menu.setVisibility(GONE);
		addView(menu, getResources().getDisplayMetrics().widthPixels - behindOffset, LayoutParams.MATCH_PARENT);
	}

	public boolean isMenuShowing() {
		return menu.getVisibility() == VISIBLE;
	}

	public void toggle() {
		menu.setVisibility(isMenuShowing() ? GONE : VISIBLE);
		if (isMenuShowing()) openListener.onOpen();
		if (!isMenuShowing()) closeListener.onClose();
	}
}
