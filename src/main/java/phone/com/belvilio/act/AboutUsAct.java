/*
 * Builds the about screen: onCreate inflates the layout, sizes the icon, texts and margins through
 * ScreenScale.toScreenPixels, fills in the version line and wires the title bar and the website,
 * weibo and weixin cells to their listeners. A back-key press and closeActivity both finish with
 * the stand / push_right_out transition. onResume and onPause bracket the screen for Analytics
 * under the page name "AboutUsAct".
 */
package phone.com.belvilio.act;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.resource.AnimResIds;
import app.resource.LayoutId;
import app.resource.StringIds;
import app.resource.ViewId;
import com.belvilio.mmutils.AppContext;
import com.belvilio.mmutils.ScreenScale;
import com.stats.agent.Analytics;
import phone.com.belvilio.b.AppConfig;
import phone.com.belvilio.merge.CommonCell;
import phone.com.belvilio.merge.TitleBar;
import phone.com.belvilio.view.MyTextView;

public class AboutUsAct extends CommonAct implements View.OnClickListener {

	private Context context;
	private Handler handler = new Handler();

	private View container;
	private View loadingView;
	private TitleBar titleBar;

	private ImageView icon;

	private MyTextView titleText;
	private MyTextView copyrightTip;

	private CommonCell weixinCell;
	private CommonCell weiboCell;
	private CommonCell websiteCell;

	/**
	 * overridePendingTransition has to follow finish() so the exit uses these two animations
	 * instead of the system default.
	 */
	final void closeActivity() {
		finish();
		overridePendingTransition(AnimResIds.stand, AnimResIds.push_right_out);
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(LayoutId.aboutus);

		context = this;

		container = findViewById(ViewId.aboutus_container);
		loadingView = findViewById(ViewId.loading);

		titleBar = (TitleBar) findViewById(ViewId.title);
		titleBar.adjustLayout();
		titleBar.showActionRightText();
		titleBar.setListener(new TitleBarBackListener(this));

		// titleBarShadow is inherited from BaseAct and must be assigned before adjustShadowHeight,
		// which does nothing while it is null.
		titleBarShadow = findViewById(ViewId.titlebar_shadow);
		adjustShadowHeight();

		icon = (ImageView) findViewById(ViewId.icon);
		RelativeLayout.LayoutParams iconParams = (RelativeLayout.LayoutParams) icon
				.getLayoutParams();
		iconParams.width = ScreenScale.toScreenPixels(256);
		iconParams.height = ScreenScale.toScreenPixels(256);
		iconParams.topMargin = ScreenScale.toScreenPixels(94);
		iconParams.bottomMargin = ScreenScale.toScreenPixels(32);

		titleText = (MyTextView) findViewById(ViewId.title_text);
		titleText.setTextSize(ScreenScale.toScreenPixels(32));

		MyTextView version = (MyTextView) findViewById(ViewId.version_text);
		version.setTextSize(ScreenScale.toScreenPixels(25));
		// The version line is the aboutus_version_pre string followed directly by
		// AppContext.versionName; no separator is added here.
		version.setText(AppConfig.context
				.getString(StringIds.aboutus_version_pre) + AppContext.versionName);
		RelativeLayout.LayoutParams versionParams = (RelativeLayout.LayoutParams) version
				.getLayoutParams();
		versionParams.topMargin = ScreenScale.toScreenPixels(10);
		versionParams.bottomMargin = ScreenScale.toScreenPixels(70);

		copyrightTip = (MyTextView) findViewById(ViewId.copyright_tip);
		copyrightTip.setTextSize(ScreenScale.toScreenPixels(25));

		websiteCell = (CommonCell) findViewById(ViewId.aboutus_website);
		websiteCell.adjustLayout();
		websiteCell.setListener(new WebsiteClickListener(this));

		weiboCell = (CommonCell) findViewById(ViewId.aboutus_weibo);
		// INVISIBLE hides the weibo cell but keeps its space in the layout, unlike the GONE used
		// for its top divider; its click listener is still attached.
		weiboCell.setVisibility(View.INVISIBLE);
		weiboCell.adjustLayout();
		weiboCell.getTopDivider().setVisibility(View.GONE);
		weiboCell.setListener(new WeiboClickListener(this));

		weixinCell = (CommonCell) findViewById(ViewId.aboutus_weixin);
		// The weixin cell is hidden the same way, so its slot stays reserved.
		weixinCell.setVisibility(View.INVISIBLE);
		weixinCell.adjustLayout();
		weixinCell.getTopDivider().setVisibility(View.GONE);
		weixinCell.setListener(new WeixinClickListener(this));

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A first back press (repeat count 0) closes through closeActivity without consulting
		// CommonAct's back handling; held-key repeats and every other key fall through to
		// CommonAct.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			closeActivity();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// The page name matches the one passed to onPageStart in onResume, so each visible
		// interval is recorded as one page view.
		Analytics.onPageEnd("AboutUsAct");
		Analytics.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		Analytics.onPageStart("AboutUsAct");
		Analytics.onResume(this);
	}
}
