/*
 * Builds the settings screen. setupTitleShadow binds each cell from the inflated layout, sets
 * margins in screen-scaled pixels and attaches a click action. onStart switches the user cell's
 * title between login and profile text depending on whether a Bmob user is signed in. onStartLoad
 * starts a cache-size lookup that reports through SizeCallback, and onDataReady fills in the
 * version cell. clearCache wipes cookies, the JSON cache database and two cache directories. The
 * context field is set in onCreateView, so the cache, version and login-state code can run only
 * after the view is created.
 */
package phone.com.belvilio.fragment;

import android.app.LocalActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.RelativeLayout;

import app.resource.ColorResIds;
import app.resource.LayoutId;
import app.resource.StringIds;
import app.resource.ViewId;

import cn.bmob.v3.BmobUser;

import com.analytics.agent.Analytics;
import com.belvilio.mmutils.CacheSizeFetcher;
import com.belvilio.mmutils.AppContext;
import com.belvilio.mmutils.FileUtils;
import com.belvilio.mmutils.ScreenScale;

import phone.com.belvilio.b.AppConfig;
import phone.com.belvilio.c.JsonCacheDao;
import phone.com.belvilio.helper.UiUtils;
import phone.com.belvilio.merge.CommonCell;
import phone.com.belvilio.merge.TitleBar;

public final class SettingFragment extends BaseFragment
  implements View.OnClickListener
{
  /**
   * Left package-private, unlike the other cells, so classes in this package that receive the
   * fragment can reach it.
   */
  CommonCell cleanCell;
  private RelativeLayout container;
  private View containerLayout;
  /**
   * Set to the host activity in onCreateView and null until then.
   */
  Context context;
  protected LocalActivityManager activityManager;
  Handler handler = new Handler();
  private String pendingVersion = null;
  private View scrollView;
  private CommonCell shareCell;
  private CommonCell feedbackCell;
  private CommonCell assessCell;
  private CommonCell recommendCell;
  private CommonCell versionCell;
  private CommonCell softCell;
  private TitleBar titleBar;
  private CommonCell userInfoCell;

  // Clears cookies, the local database and the cache directories
  final void clearCache()
  {
    // Every step shares one try block, so a failure part way, for example in the database, skips
    // the directory clearing after it and is only printed.
    try {
      CookieSyncManager.createInstance(this.context).startSync();
      CookieManager.getInstance().removeAllCookie();
      CookieManager.getInstance().removeExpiredCookie();
      CookieManager.getInstance().removeSessionCookie();
      // Database access is serialized on the shared AppContext.lock, the same lock
      // SongsQueryListener holds while reading SongDao.
      synchronized (AppContext.lock) {
        JsonCacheDao database = new JsonCacheDao(AppConfig.context);
        database.clearAll();
        database.close();
      }
      FileUtils.clearDirectory(AppConfig.context, AppConfig.imageCacheDir);
      FileUtils.clearDirectory(AppConfig.context, this.context.getCacheDir().getAbsolutePath());
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Looks up this app's own package name and falls back to an empty string if the lookup throws.
   * It passes that name to CacheSizeFetcher together with a SizeCallback bound to this fragment.
   */
  final void refreshCacheSize()
  {
    PackageManager manager = this.context.getPackageManager();
    PackageInfo info = null;
    try {
		info = manager.getPackageInfo(this.context.getPackageName(), 0);
	} catch (Exception e) {
		e.printStackTrace();
	}
    String pkgName = "";
    if (info != null)
    	pkgName = info.packageName;
    new CacheSizeFetcher(this.context, new SizeCallback(this), pkgName);
  }

  protected final void onViewCreated() {
  }
  /**
   * Shows versionName with a V prefix, so a versionName of x.y reads Vx.y; if the package lookup
   * fails the cell gets an empty string.
   */
  protected final void onDataReady() {
	PackageManager manager = this.context.getPackageManager();
    PackageInfo info = null;
    try {
    	info = manager.getPackageInfo(this.context.getPackageName(), 0);
	} catch (Exception e2) {
		e2.printStackTrace();
	}
	String str = "";
    if (info != null)
    	str = "V" + info.versionName;
    this.versionCell.setRightText(str);
  }
  
  protected final void setupTitleShadow() {
	super.setupTitleShadow();
	this.container = (RelativeLayout)this.rootView.findViewById(ViewId.container_main);
	this.scrollView = this.rootView.findViewById(ViewId.scrollview);
	RelativeLayout.LayoutParams localLayoutParams = (RelativeLayout.LayoutParams)this.scrollView.getLayoutParams();
	this.scrollView.setLayoutParams(localLayoutParams);
	this.containerLayout = this.rootView.findViewById(ViewId.container_rl);
	this.userInfoCell = ((CommonCell)this.rootView.findViewById(ViewId.user_info_rl));
	this.userInfoCell.adjustLayout();
	localLayoutParams = (RelativeLayout.LayoutParams)this.userInfoCell.getLayoutParams();
	// The params object is edited in place after adjustLayout, so the scaled margin takes effect
	// at the next layout pass; the same pattern repeats for the other cells.
	localLayoutParams.topMargin = ScreenScale.toScreenPixels(30);
	this.userInfoCell.setRightTextColor(AppConfig.context.getResources().getColor(ColorResIds.common_cell_title_color_yellow));
	this.userInfoCell.setListener(new UserCenterAction(this));
	// Hidden from the start, although onStart still updates its title each time.
	this.userInfoCell.setVisibility(View.GONE);
	this.shareCell = ((CommonCell)this.rootView.findViewById(ViewId.share_rl));
	this.shareCell.adjustLayout();
	localLayoutParams = (RelativeLayout.LayoutParams)this.shareCell.getLayoutParams();
	localLayoutParams.topMargin = ScreenScale.toScreenPixels(30);
	this.shareCell.setListener(new ShareAppAction(this));
	this.assessCell = ((CommonCell)this.rootView.findViewById(ViewId.assess_rl));
	this.assessCell.adjustLayout();
	this.assessCell.setListener(new RateAppAction(this));
	this.recommendCell = ((CommonCell)this.rootView.findViewById(ViewId.recommend_rl));
	this.recommendCell.adjustLayout();
	this.recommendCell.getTopDivider().setVisibility(View.GONE);
	this.recommendCell.setListener(new RecommendAction(this));
	this.feedbackCell = ((CommonCell)this.rootView.findViewById(ViewId.feedback_rl));
	this.feedbackCell.adjustLayout();
	localLayoutParams = (RelativeLayout.LayoutParams)this.feedbackCell.getLayoutParams();
	localLayoutParams.bottomMargin = ScreenScale.toScreenPixels(30);
	this.feedbackCell.getTopDivider().setVisibility(View.GONE);
	this.feedbackCell.setListener(new FeedbackAction(this));
	this.cleanCell = ((CommonCell)this.rootView.findViewById(ViewId.clean_rl));
	// Right-hand text is switched on here as on the version cell, whose text onDataReady fills in.
	this.cleanCell.showRightText();
	this.cleanCell.adjustLayout();
	localLayoutParams = (RelativeLayout.LayoutParams)this.cleanCell.getLayoutParams();
	localLayoutParams.topMargin = ScreenScale.toScreenPixels(30);
	localLayoutParams.bottomMargin = ScreenScale.toScreenPixels(30);
	this.cleanCell.setListener(new ClearCacheAction(this));
	this.softCell = ((CommonCell)this.rootView.findViewById(ViewId.soft_rl));
	this.softCell.adjustLayout();
	localLayoutParams = (RelativeLayout.LayoutParams)this.softCell.getLayoutParams();
	localLayoutParams.bottomMargin = ScreenScale.toScreenPixels(30);
	this.softCell.setListener(new AboutUsAction(this));
	this.versionCell = ((CommonCell)this.rootView.findViewById(ViewId.version_rl));
	this.versionCell.showRightText();
	this.versionCell.adjustLayout();
	this.versionCell.setListener(new EmptyAction(this));
	this.titleBar = ((TitleBar)this.rootView.findViewById(ViewId.title));
	this.titleBar.adjustLayout();
	this.titleBar.setListener(new SettingTitleListener(this));
  }
  
  @Override
  protected final void onStartLoad() {
	super.onStartLoad();
	// Each load starts a new cache-size lookup after the base class's load step.
	refreshCacheSize();
  }

  public final void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
  }

  public final void onClick(View view)
  {
  }

  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
	// Has to be assigned before anything reads context: clearCache, refreshCacheSize, onDataReady
	// and onStart all use it.
	this.context = getActivity();
	this.rootView = inflater.inflate(LayoutId.fragment_setting, null);
    // A LocalActivityManager bound to the host activity in single-activity mode is created for
    // each view and handed the saved state.
    this.activityManager = new LocalActivityManager(getActivity(), true);
    this.activityManager.dispatchCreate(savedInstanceState);
    return this.rootView;
  }

  public final void onPause()
  {
    super.onPause();
    Analytics.onPageEnd("SettingFragment");
  }

  public final void onResume()
  {
    super.onResume();
    Analytics.onPageStart("SettingFragment");
  }

  public final void onStart()
  {
    super.onStart();
    // Re-checked on every start so the title follows a login or logout made while the fragment was
    // stopped.
    if (BmobUser.getCurrentUser(this.context) == null)
    {
    	this.userInfoCell.getTitleText().setText(AppConfig.context.getString(StringIds.setting_item_user_login));
    }
    else
    {
    	this.userInfoCell.getTitleText().setText(AppConfig.context.getString(StringIds.setting_item_user_info));
    }
    UiUtils.invalidateViews(this.container);
  }
}
