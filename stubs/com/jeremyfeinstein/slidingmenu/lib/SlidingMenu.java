/*
 * Stand-in for the SlidingMenu library's menu view (com.jeremyfeinstein.slidingmenu.lib.SlidingMenu),
 * with only the members the app uses. It holds the content view and the behind (menu) view in one
 * frame; the behind view is shown over the content, leaving the behind offset of the content in sight.
 */
package com.jeremyfeinstein.slidingmenu.lib;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {

	public static final int TOUCHMODE_MARGIN = 0;
	public static final int TOUCHMODE_NONE = 2;

	public interface OnOpenListener {
		public void onOpen();
	}

	public interface OnOpenedListener {
		public void onOpened();
	}

	public interface OnCloseListener {
		public void onClose();
	}

	public interface OnClosedListener {
		public void onClosed();
	}

	private View content;
	private View behind;
	private boolean menuShowing;

	private int touchModeAbove = TOUCHMODE_MARGIN;
	private int behindOffset;
	private int shadowWidth;
	private Drawable shadowDrawable;
	private float fadeDegree;

	private OnOpenListener openListener;
	private OnOpenedListener openedListener;
	private OnCloseListener closeListener;
	private OnClosedListener closedListener;

	public SlidingMenu(Context context) {
		super(context);
	}

	/** Puts the content view under the behind view, filling the menu. */
	public void setContent(View view) {
		if (content != null) {
			removeView(content);
		}
		content = view;
		addView(view, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	/** Puts the behind view over the content; it stays hidden until the menu opens. */
	public void setMenu(View view) {
		if (behind != null) {
			removeView(behind);
		}
		behind = view;
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		params.rightMargin = behindOffset;
		addView(view, params);
		view.setVisibility(menuShowing ? View.VISIBLE : View.GONE);
	}

	/**
	 * Switches at once, unlike SlidingMenu, which animates, so onOpen and onOpened run back to
	 * back.
	 */
	public void toggle() {
		if (menuShowing) {
			showContent();
		} else {
			showMenu();
		}
	}

	private void showMenu() {
		if (menuShowing) {
			return;
		}
		if (openListener != null) {
			openListener.onOpen();
		}
		menuShowing = true;
		if (behind != null) {
			behind.setVisibility(View.VISIBLE);
		}
		if (openedListener != null) {
			openedListener.onOpened();
		}
	}

	public void showContent() {
		if (!menuShowing) {
			return;
		}
		if (closeListener != null) {
			closeListener.onClose();
		}
		menuShowing = false;
		if (behind != null) {
			behind.setVisibility(View.GONE);
		}
		if (closedListener != null) {
			closedListener.onClosed();
		}
	}

	public boolean isMenuShowing() {
		return menuShowing;
	}

	/**
	 * Stored only; this stub has no swipe, unlike SlidingMenu, where this mode decides where a
	 * drag opens the menu.
	 */
	public void setTouchModeAbove(int mode) {
		touchModeAbove = mode;
	}

	/** The width of content left in sight beside the open behind view. */
	public void setBehindOffset(int offset) {
		behindOffset = offset;
		if (behind != null) {
			((LayoutParams) behind.getLayoutParams()).rightMargin = offset;
			behind.requestLayout();
		}
	}

	public void setShadowWidthRes(int resId) {
		shadowWidth = getResources().getDimensionPixelSize(resId);
	}

	public void setShadowDrawable(int resId) {
		shadowDrawable = getResources().getDrawable(resId);
	}

	public void setFadeDegree(float degree) {
		fadeDegree = degree;
	}

	public void setOnOpenListener(OnOpenListener listener) {
		openListener = listener;
	}

	public void setOnOpenedListener(OnOpenedListener listener) {
		openedListener = listener;
	}

	public void setOnCloseListener(OnCloseListener listener) {
		closeListener = listener;
	}

	public void setOnClosedListener(OnClosedListener listener) {
		closedListener = listener;
	}
}
