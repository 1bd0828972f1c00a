/*
 * Hosts the main screen: a content frame that switches among three fragments, a sliding side menu
 * behind it, and a bottom bar of up to four action slots. showFragment creates each fragment on
 * first use and keeps it in a field. Later switches hide the current fragment and show the target.
 * Each switch then calls updateBottomMenus, so slot labels, listeners and highlight follow
 * currentFragment's title, while NavigationPrefs sets how many slots are filled. The back key
 * opens an exit dialog whose choices lead to exitApplication, which notifies every registered exit
 * listener and finishes the activity.
 */
package phone.com.belvilio.act;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.jeremyfeinstein.slidingmenu.lib.app.SlidingFragmentActivity;

import java.util.Iterator;
import java.util.Set;

import inject.view.ViewInjector;
import app.resource.ColorResIds;
import app.resource.DimenResIds;
import app.resource.DrawableResIds;
import app.resource.LayoutId;
import app.resource.StringIds;
import app.resource.ViewId;
import com.analytics.agent.Analytics;
import com.belvilio.mmutils.AppContext;
import com.belvilio.mmutils.AudioPlayer;
import com.belvilio.mmutils.ScreenScale;
import phone.com.belvilio.b.AppConfig;
import phone.com.belvilio.b.Dimens;
import phone.com.belvilio.fragment.BaseFragment;
import phone.com.belvilio.fragment.HomeFragment;
import phone.com.belvilio.fragment.MoreSongsFragment;
import phone.com.belvilio.fragment.SettingFragment;
import phone.com.belvilio.helper.AccountHelper;
import phone.com.belvilio.helper.NavigationPrefs;
import phone.com.belvilio.view.MyTextView;

public class MainActivity extends SlidingFragmentActivity implements
		View.OnClickListener {

	/**
	 * Set in onCreate and cleared in onDestroy only while it still points to this activity, so an
	 * older instance's teardown cannot wipe a newer one.
	 */
	public static MainActivity instance;

	/**
	 * Each fragment field stays null until onCreate or showFragment creates it, then is reused on
	 * every later switch, so each screen is created at most once per activity.
	 */
	private SettingFragment settingFragment;
	private HomeFragment homeFragment;
	private MoreSongsFragment moreSongsFragment;

	private LinearLayout controlContainer;
	
	private RelativeLayout actionTwoLayout;
	private ImageView actionTwoImage;
	private MyTextView actionTwoText;
	 
	private RelativeLayout actionThreeLayout;
	private ImageView actionThreeImage;
	private MyTextView actionThreeText;
	
	private RelativeLayout actionFourLayout;
	private ImageView actionFourImage;
	private MyTextView actionFourText;

	private RelativeLayout actionFiveLayout;
	private ImageView actionFiveImage;
	private MyTextView actionFiveText;

	/**
	 * The fragment shown in the content frame; its title, not its class, is what updateBottomMenus
	 * and updateMenuItem compare to pick the highlighted slot.
	 */
	BaseFragment currentFragment;

	private AccountHelper loadingDialog;

	/**
	 * Created with the activity, so posted runnables run on the thread that created it; all
	 * delayed fragment switches and menu closes go through it, which lets onDestroy cancel them in
	 * one call.
	 */
	private Handler handler = new Handler();

	/**
	 * Set at the end of onCreate; exitApplication subtracts it from the current time.
	 */
	long startTime = 0;

	public static String lastTag = "";

	/**
	 * Returns 0 when the first navigation slot was filled, otherwise 1.
	 */
	private int updateMenuItem(View layout,MyTextView text, ImageView image,int position) {
		// Each filled slot gets a fresh click listener, replacing the activity-wide one set in
		// onCreate. With both entries on, position 0 takes the MoreSongs branch and returns 0, and
		// position 1 takes the Home branch and returns 1. With MoreSongs off, position 0 falls to
		// the Home branch and returns 1. Any position above 1 matches neither branch, so the slot
		// keeps its earlier text, icon and listener, and 1 is returned.
		int lastIndex = 1;
		if (position <= 0 && NavigationPrefs.isMoreSongsNavigationOn()) {
			text.setText(AppConfig.context.getString(StringIds.home));
			layout.setOnClickListener( new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					showFragment("MoreSongsFragment");
				}
			});
			// Only the selected case paints a background; the unselected case relies on
			// updateBottomMenus having reset every slot to transparent before this call.
			if (currentFragment!=null&&currentFragment.getTitle().equals("MoreSongsFragment")) {
				image.setBackgroundResource(DrawableResIds.home_grid_bottom_menu_home_off);
				text.setTextColor(getResources().getColor(ColorResIds.home_grid_bottom_menu_textcolor_selected));
				layout.setBackgroundColor(AppConfig.context.getResources().getColor(ColorResIds.home_grid_bottom_menu_selected));
			} else {
				image.setBackgroundResource(DrawableResIds.home_grid_bottom_menu_home_off);
				text.setTextColor(getResources().getColor(ColorResIds.home_grid_bottom_menu_textcolor_default));
			}
			lastIndex = 0;
		} else if (position <= 1 && NavigationPrefs.isHomeNavigationOn()) {
			text.setText(AppConfig.context.getString(StringIds.more_songs));
			layout.setOnClickListener( new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					showFragment("HomeFragment");
				}
			});
			if (currentFragment!=null&&currentFragment.getTitle().equals("HomeFragment")) {
				image.setBackgroundResource(DrawableResIds.home_grid_bottom_menu_meet_off);
				text.setTextColor(getResources().getColor(ColorResIds.home_grid_bottom_menu_textcolor_selected));
				layout.setBackgroundColor(AppConfig.context.getResources().getColor(ColorResIds.home_grid_bottom_menu_selected));
			} else {
				image.setBackgroundResource(DrawableResIds.home_grid_bottom_menu_meet_off);
				text.setTextColor(getResources().getColor(ColorResIds.home_grid_bottom_menu_textcolor_default));
			}
		}
		return lastIndex;
	}

	private void updateBottomMenus() {
		// Clearing all four backgrounds first is what un-highlights a previously selected slot,
		// since the code below only paints the selected one.
		actionTwoLayout.setBackgroundColor(AppConfig.context.getResources().getColor(ColorResIds.transparent));
		actionThreeLayout.setBackgroundColor(AppConfig.context.getResources().getColor(ColorResIds.transparent));
		actionFourLayout.setBackgroundColor(AppConfig.context.getResources().getColor(ColorResIds.transparent));
		actionFiveLayout.setBackgroundColor(AppConfig.context.getResources().getColor(ColorResIds.transparent));
		// Counts above 3 hit default and leave slot visibility as it was. Each case passes the
		// previous return plus one to the next slot: for count 2 with both entries on, slot two
		// gets 0 and returns 0, and slot three gets 1 and takes the Home branch.
		int navigationCount = NavigationPrefs.getNavigationCount();
		switch (navigationCount) {
		case 0:
			actionTwoLayout.setVisibility(View.GONE);
			actionThreeLayout.setVisibility(View.GONE);
			actionFourLayout.setVisibility(View.GONE);
			break;
		case 1:
			actionTwoLayout.setVisibility(View.VISIBLE);
			actionThreeLayout.setVisibility(View.GONE);
			actionFourLayout.setVisibility(View.GONE);
			updateMenuItem(actionTwoLayout, actionTwoText, actionTwoImage, 0);
			break;
		case 2:
			actionTwoLayout.setVisibility(View.VISIBLE);
			actionThreeLayout.setVisibility(View.VISIBLE);
			actionFourLayout.setVisibility(View.GONE);
			int position = updateMenuItem(actionTwoLayout, actionTwoText, actionTwoImage, 0);
			updateMenuItem(actionThreeLayout, actionThreeText, actionThreeImage, position + 1);
			break;
		case 3:
			actionTwoLayout.setVisibility(View.VISIBLE);
			actionThreeLayout.setVisibility(View.VISIBLE);
			actionFourLayout.setVisibility(View.VISIBLE);
			int position1 = updateMenuItem(actionTwoLayout, actionTwoText, actionTwoImage,0);
			int position2 = updateMenuItem(actionThreeLayout, actionThreeText, actionThreeImage,position1 + 1);
			updateMenuItem(actionFourLayout, actionFourText, actionFourImage,position2 + 1);
			break;
		default:
			break;
		}
		
		// The settings slot is never hidden here and gets the same icon in both branches;
		// selection shows only through text colour and background.
		if (currentFragment!=null&&currentFragment.getTitle().equals("SettingFragment")) {
			actionFiveImage.setBackgroundResource(DrawableResIds.home_grid_bottom_menu_setting_off);
			actionFiveText.setTextColor(getResources().getColor(ColorResIds.home_grid_bottom_menu_textcolor_selected));
			actionFiveLayout.setBackgroundColor(AppConfig.context.getResources().getColor(ColorResIds.home_grid_bottom_menu_selected));
		} else {
			actionFiveImage.setBackgroundResource(DrawableResIds.home_grid_bottom_menu_setting_off);
			actionFiveText.setTextColor(getResources().getColor(ColorResIds.home_grid_bottom_menu_textcolor_default));
		}
	}

	void exitApplication(boolean checkAdState) {
		// endSession pairs with the enterPage call in onCreate; the next call is passed the
		// milliseconds elapsed since startTime.
		Analytics.endSession("Application");
		com.google.analytics.tracking.android.p.b().a("Application",
				System.currentTimeMillis() - startTime, "应用使用", "应用使用时间");
		// Each registered listener is looked up by its key and told of the exit before the
		// activity finishes; the null checks let an absent registry be skipped.
		if (AppConfig.exitListeners != null) {
			Set<String> keys = AppConfig.exitListeners.keySet();
			if (keys != null) {
				Iterator<String> iterator = keys.iterator();
				while (iterator.hasNext()) {
					AppConfig.exitListeners.get(iterator.next()).onAppExit();
				}
			}
		}
		// Every branch ends in finish(). checkAdState only decides whether the stored start count
		// and first-start time are read, and they decide only whether finish() runs inside a try
		// block. Five starts with the first one three days ago takes the try path. A missing first
		// time defaults to now, giving a difference of 0 and the plain path.
		if (checkAdState) {
			if (AppContext.instancePrefs.getBoolean("SP_IAD_ALIVE", true)) {
				long currentTimeMillis = System.currentTimeMillis();
				int startTimes = AppContext.instancePrefs.getInt("SP_IAD_START_TIMES", 0);
				long firstTime = AppContext.instancePrefs.getLong("SP_IAD_FIRST_TIME", currentTimeMillis);
				// more than four starts and over two days since the first one
				if (startTimes > 4 && currentTimeMillis - firstTime > 172800000L) {
					try {
						finish();
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					finish();
				}
			} else {
				finish();
			}
		} else {
			finish();
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	        // Calling super lets the support fragment manager route results to fragments that
	        // started the request.
	        super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Opened menu
	 */
	class MainMenuOpenedListener implements SlidingMenu.OnOpenedListener {
		@Override
		public void onOpened() {

		}
	}

	/**
	 * Closed menu
	 */
	class MainMenuClosedListener implements SlidingMenu.OnClosedListener {
		@Override
		public void onClosed() {
			// The menu starts with TOUCHMODE_NONE from onCreate, so edge dragging above the
			// content is enabled only once the menu has been closed.
			getSlidingMenu().setTouchModeAbove(
					SlidingMenu.TOUCHMODE_MARGIN);
		}
	}
	
	class MenuOpenListener implements SlidingMenu.OnOpenListener {
		@Override
		public void onOpen() {

		}
	}

	class MenuCloseListener implements SlidingMenu.OnCloseListener {
		@Override
		public void onClose() {
			
		}
	}
	
	public final void showFragment(String tag) {
		// Only the three known tags are handled. The first request for each creates and adds its
		// fragment, and later requests only hide and show. The title is set on every call so the
		// menu comparisons match the tag.
		boolean isNewFragment = false;
		BaseFragment fragment = null;
		if (tag.equals("MoreSongsFragment")) {
			if (moreSongsFragment == null) {
				isNewFragment = true;
				moreSongsFragment = new MoreSongsFragment();
			}
			fragment = moreSongsFragment;
			fragment.setTitle("MoreSongsFragment");
		} else if (tag.equals("HomeFragment")) {
			if (homeFragment == null) {
				isNewFragment = true;
				homeFragment = new HomeFragment();
			}
			fragment = homeFragment;
			fragment.setTitle("HomeFragment");
		} else if (tag.equals("SettingFragment")) {
			if (settingFragment == null) {
				isNewFragment = true;
				settingFragment = new SettingFragment();
			}
			fragment = settingFragment;
			fragment.setTitle("SettingFragment");
		}
		
		// A final copy is needed because the delayed runnables capture it.
		final BaseFragment targetFragment = fragment;
		if (isNewFragment) {
			// The new fragment is added and the old one hidden in a single transaction, so the two
			// are not shown together.
			if (currentFragment!=null&&currentFragment instanceof BaseFragment) {
           	final BaseFragment baseFragment = currentFragment;
       		final FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
       		fragmentTransaction.add(ViewId.content_frame, fragment, tag);
       		fragmentTransaction.hide(baseFragment);
       		fragmentTransaction.commit();
			// The 400 ms delay lets the add transaction commit before the hide/show runs on the
			// new fragment. The content is shown, menu closed, 10 ms after that. The delayed
			// commits allow state loss, as the screen may have been left and its state saved
			// meanwhile.
			handler.postDelayed(new Runnable() {

				@Override
				public void run() {
					// The refresh is skipped when another showFragment call has moved on during
					// the 400 ms, since currentFragment is reassigned immediately below rather
					// than inside this runnable.
					getSupportFragmentManager().beginTransaction().hide(targetFragment).show(targetFragment).commitAllowingStateLoss();
					if (currentFragment == targetFragment) {
						targetFragment.refreshDelayed();
					}	
					handler.postDelayed(new Runnable() {
						
						@Override
						public void run() {
							getSlidingMenu().showContent();					
						}
					}, 10);
				}
			}, 400);
			} else if (currentFragment==null) {
				// Empty frame: there is nothing to hide, and the same delayed show, refresh and
				// menu close follow as in the branch above.
				final FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
				fragmentTransaction.add(ViewId.content_frame, fragment, tag);
				fragmentTransaction.commit();
				handler.postDelayed(new Runnable() {

					@Override
					public void run() {
						getSupportFragmentManager().beginTransaction().show(targetFragment).commitAllowingStateLoss();
						if (currentFragment == targetFragment) {
							targetFragment.refreshDelayed();
						}	
						handler.postDelayed(new Runnable() {
							
							@Override
							public void run() {
								getSlidingMenu().showContent();					
							}
						}, 10);
					}
				}, 400);
		} 
		} else {
			// Reused fragment: if it is already current, hiding and showing it in one transaction
			// leaves it shown.
			if (currentFragment == null) {
				getSupportFragmentManager().beginTransaction().show(fragment).commit();
			} else {
				getSupportFragmentManager().beginTransaction().hide(currentFragment).show(fragment).commit();
			}	
			// The content is shown, menu closed, 400 ms after the switch.
			handler.postDelayed(new Runnable() {
				
				@Override
				public void run() {
					getSlidingMenu().showContent();					
				}
			}, 400);
		}
		// Set synchronously, before any delayed runnable runs, so updateBottomMenus highlights the
		// target at once and the runnables can tell whether it is still current.
		currentFragment = fragment;
		updateBottomMenus();
	}

	@Override
	public void onClick(View v) {
		// Only the settings slot is routed here. The other slots either got their own listeners
		// from updateMenuItem or do nothing when clicked.
		if (v == actionFiveLayout) {
			showFragment("SettingFragment");
			updateBottomMenus();
			actionFiveImage.setBackgroundResource(DrawableResIds.home_grid_bottom_menu_setting_off);
 			actionFiveText.setTextColor(getResources().getColor(ColorResIds.home_grid_bottom_menu_textcolor_selected));
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutId.frame_content);
		
		// layout init
		ViewInjector.inject(this);
		instance = MainActivity.this;

		setBehindContentView(LayoutId.frame_menu);
		
		// Bar height, icon box, paddings and text size are all passed through
		// ScreenScale.toScreenPixels once and shared by all four slots.
		controlContainer = (LinearLayout) findViewById(ViewId.control_container);
		RelativeLayout.LayoutParams controlContainerLayoutParams = (RelativeLayout.LayoutParams) controlContainer.getLayoutParams();
		controlContainerLayoutParams.height = ScreenScale.toScreenPixels(100);
		final int paddingTop = ScreenScale.toScreenPixels(6);
		final int paddingBottom = ScreenScale.toScreenPixels(5);
		final int textSize = ScreenScale.toScreenPixels(24);
		final int actionItemWidth = ScreenScale.toScreenPixels(52);
		final int actionItemHeight = ScreenScale.toScreenPixels(50);
		
		actionTwoLayout = (RelativeLayout) findViewById(ViewId.action_two);
		// The activity becomes each slot's first listener; the updateBottomMenus call further down
		// replaces it on the slots it fills.
		actionTwoLayout.setOnClickListener(this);
		actionTwoImage = (ImageView) findViewById(ViewId.action_two_image);
		RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams)actionTwoImage.getLayoutParams();
		params1.width = actionItemWidth;
		params1.height = actionItemHeight;
		actionTwoText = (MyTextView) findViewById(ViewId.action_two_text);
		actionTwoText.setPadding(0, paddingBottom, 0, paddingTop);
		actionTwoText.setTextSize(textSize);
		
		actionThreeLayout = (RelativeLayout) findViewById(ViewId.action_three);
		actionThreeLayout.setOnClickListener(this);
		actionThreeImage = (ImageView) findViewById(ViewId.action_three_image);
		RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams)actionThreeImage.getLayoutParams();
		params2.width = actionItemWidth;
		params2.height = actionItemHeight;
		actionThreeText = (MyTextView) findViewById(ViewId.action_three_text);
		actionThreeText.setPadding(0, paddingBottom, 0, paddingTop);
		actionThreeText.setTextSize(textSize);
		
		actionFourLayout = (RelativeLayout) findViewById(ViewId.action_four);
		actionFourLayout.setOnClickListener(this);
		actionFourImage = (ImageView) findViewById(ViewId.action_four_image);
		RelativeLayout.LayoutParams params4 = (RelativeLayout.LayoutParams)actionFourImage.getLayoutParams();
		params4.width = actionItemWidth;
		params4.height = actionItemHeight;
		actionFourText = (MyTextView) findViewById(ViewId.action_four_text);
		actionFourText.setPadding(0, paddingBottom, 0, paddingTop);
		actionFourText.setTextSize(textSize);
		
		actionFiveLayout = (RelativeLayout) findViewById(ViewId.action_five);
		actionFiveLayout.setOnClickListener(this);
		actionFiveImage = (ImageView) findViewById(ViewId.action_five_image);
		RelativeLayout.LayoutParams params6 = (RelativeLayout.LayoutParams)actionFiveImage.getLayoutParams();
		params6.width = actionItemWidth;
		params6.height = actionItemHeight;
		actionFiveText = (MyTextView) findViewById(ViewId.action_five_text);
		actionFiveText.setPadding(0, paddingBottom, 0, paddingTop);
		actionFiveText.setTextSize(textSize);
		
		controlContainer.setVisibility(View.VISIBLE);
		
		// fragment init
		if (savedInstanceState == null) {
			// A fresh start creates only this fragment; the other two are created later by
			// showFragment.
			moreSongsFragment = new MoreSongsFragment();

			// first content fragment
			currentFragment = moreSongsFragment;
			currentFragment.setTitle("MoreSongsFragment");
			final FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
			fragmentTransaction.add(ViewId.content_frame, currentFragment, "MoreSongsFragment");
			// This is the only transaction added to the back stack.
			fragmentTransaction.addToBackStack("MoreSongsFragment");
			fragmentTransaction.commit();
		} else {
			// On a restart the fragment manager has restored the fragments under the tags they
			// were added with. The fields take them back, the one saved as shown stays current,
			// and the others load again as well, since their data was not kept.
			FragmentManager fragmentManager = getSupportFragmentManager();
			moreSongsFragment = (MoreSongsFragment) fragmentManager.findFragmentByTag("MoreSongsFragment");
			homeFragment = (HomeFragment) fragmentManager.findFragmentByTag("HomeFragment");
			settingFragment = (SettingFragment) fragmentManager.findFragmentByTag("SettingFragment");
			// The key mContent must match the one written in onSaveInstanceState.
			currentFragment = (BaseFragment) fragmentManager.getFragment(savedInstanceState, "mContent");
			// showFragment and onCreate always add a fragment under a tag equal to its title, so
			// copying the tag back restores the value the menu comparisons look for.
			currentFragment.setTitle(currentFragment.getTag());
			for (BaseFragment restored : new BaseFragment[] { moreSongsFragment, homeFragment, settingFragment }) {
				if (restored != null && restored != currentFragment) {
					restored.refreshDelayed();
				}
			}
		}
		updateBottomMenus();
		
		// Runs on both paths, so the shown fragment refreshes whenever the activity is created.
		currentFragment.refreshDelayed();
		
		// slider menu init
		SlidingMenu slidingMenu = getSlidingMenu();
			slidingMenu.setShadowWidthRes(DimenResIds.shadow_width);
			slidingMenu.setShadowDrawable(DrawableResIds.shadow);
			slidingMenu.setBehindOffset(Dimens.behindOffset);
			slidingMenu.setFadeDegree(0.35f);
			slidingMenu.setOnOpenedListener(new MainMenuOpenedListener());
			slidingMenu.setOnClosedListener(new MainMenuClosedListener());
			slidingMenu.setOnCloseListener(new MenuCloseListener());
			slidingMenu.setOnOpenListener(new MenuOpenListener());
			slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
		
		loadingDialog = new AccountHelper(instance, handler);

		// analytics
		Analytics.enterPage(this, "Application");
		com.google.analytics.tracking.android.p.a().a(this);
		com.google.analytics.tracking.android.p.b().a("Application", "应用使用", "应用启动");
		
		// Taken last, so the startup work above is not counted in the time reported by
		// exitApplication.
		startTime = System.currentTimeMillis();
	}

	@Override
	protected void onDestroy() {
		// Delayed fragment work left pending would commit on the destroyed activity, and the
		// static instance would keep it alive.
		handler.removeCallbacksAndMessages(null);
		if (instance == this) {
			instance = null;
		}
		super.onDestroy();
	}



	@Override
	protected void onStart() {

		super.onStart();

	}

	@Override
	protected void onStop() {

		super.onStop();
	
		
	}
	
	/**
	 * Passes true, so exitApplication reads the stored start data; MainExitCancelListener passes
	 * false and skips it.
	 */
	class MainLogoutDialogListener implements DialogInterface.OnClickListener
	{
		@Override
		public void onClick(DialogInterface dialog, int which) {
			exitApplication(true);
		}
	}
	
	class MainExitCancelListener implements DialogInterface.OnClickListener
	{

		@Override
		public void onClick(DialogInterface dialog, int which) {
			exitApplication(false);
		}
		
	}
	
	/**
	 * An AlertDialog closes itself after any button click, so an empty handler is enough for a
	 * plain cancel.
	 */
	class MainDialogNoOpListener implements DialogInterface.OnClickListener
	{
		@Override
		public void onClick(DialogInterface dialog, int which) {
			
		}
	}
	
	class MainStopMusicDialogListener implements DialogInterface.OnClickListener
	{
		@Override
		public void onClick(DialogInterface dialog, int which) {
			exitApplication(true);
		}
	}
	
	class MainDialogDismissListener implements DialogInterface.OnClickListener
	{
		@Override
		public void onClick(DialogInterface dialog, int which) {
			dialog.dismiss();			
		}
	}
	
	private long lastExitTime = 0;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean consumed = true;

		// Only the press opens a dialog; onKeyUp swallows the release, so the platform's default
		// back handling does not run.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {

			boolean isPlaying = false;
			// Any failure while reading the player counts as not playing, which shows the
			// two-button dialog.
			try {
				final AudioPlayer player = AudioPlayer.getInstance();

				if (player.getPlayer() != null && player.getPlayer().isPlaying()) {
					isPlaying = true;
				} else {
					isPlaying = false;
				}
			}
			catch(Exception e) {

			}

			// While audio plays, three choices are offered: the neutral button exits with
			// checkAdState false, and the negative one only closes the dialog.
			if(isPlaying){
				new AlertDialog.Builder(this).setIcon(android.R.drawable.ic_dialog_info)
   		     		.setTitle(StringIds.common_tip_dialog_title)
   		     		.setMessage(StringIds.exit_app2)
   		     		.setPositiveButton(StringIds.exit_app_music_off,new phone.com.belvilio.act.MainLogoutDialogListener(this))
   		     		.setNeutralButton(StringIds.exit_app_music_on,new MainExitCancelListener())
   		     		.setNegativeButton(StringIds.cancel,new MainDialogNoOpListener())
				.show();
			} else{
				new AlertDialog.Builder(this).setIcon(android.R.drawable.ic_dialog_info)
   		     		.setTitle(StringIds.common_tip_dialog_title)
   		     		.setMessage(StringIds.exit_app)
   		     		.setPositiveButton(StringIds.ok,new phone.com.belvilio.act.MainStopMusicDialogListener(this))
   		     		.setNegativeButton(StringIds.cancel,new MainDialogDismissListener())
   		     		.show();
			}
		} else {
			// Every other key, and back with any other action, goes to the default handling, whose
			// result is reported.
			consumed = super.onKeyDown(keyCode, event);
		}
		return consumed;
	}
	
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		}
		return super.onKeyUp(keyCode, event);
	}

	@Override
	public void onPause() {
		super.onPause();

		// exitPage here and resumePage in onResume bracket each stretch in which the page is in
		// the foreground.
		Analytics.exitPage(this);

	}

	@Override
	public void onResume() {
		super.onResume();

		Analytics.resumePage(this);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Stores the shown fragment under mContent, so onCreate can make it current again after a
		// restart.
		getSupportFragmentManager().putFragment(outState, "mContent", currentFragment);
	}
	
}
