/*
 * Stand-in for the SlidingMenu library's activity base
 * (com.jeremyfeinstein.slidingmenu.lib.app.SlidingFragmentActivity), with only the members the app
 * uses: the activity's content and behind views are held by one SlidingMenu set as its content view.
 */
package com.jeremyfeinstein.slidingmenu.lib.app;

import android.support.v4.app.FragmentActivity;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

public class SlidingFragmentActivity extends FragmentActivity {

	private SlidingMenu slidingMenu;

	public SlidingMenu getSlidingMenu() {
		if (slidingMenu == null) {
			slidingMenu = new SlidingMenu(this);
		}
		return slidingMenu;
	}

	@Override
	public void setContentView(int layoutResID) {
		SlidingMenu menu = getSlidingMenu();
		menu.setContent(getLayoutInflater().inflate(layoutResID, menu, false));
		if (menu.getParent() == null) {
			super.setContentView(menu);
		}
	}

	/**
	 * Optional here; the library throws if onCreate skips it.
	 */
	public void setBehindContentView(int layoutResID) {
		SlidingMenu menu = getSlidingMenu();
		menu.setMenu(getLayoutInflater().inflate(layoutResID, menu, false));
	}
}
