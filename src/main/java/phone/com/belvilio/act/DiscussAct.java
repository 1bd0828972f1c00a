/*
 * Comment screen for the story held in the static currentStory, which must be set before the
 * activity starts. onCreate sizes the views, builds the slide animations and, when a story is set,
 * calls loadComments, which queries Discuss rows with a matching storyid, newest updatedAt first,
 * ten at a time; onMoreClick widens that query page by page. Posting goes through onClick's ok
 * branch: empty text is refused, a signed-out user chooses login or an anonymous post, and login
 * runs UserCenterAct under request code 3, whose result reaches onActivityResult before
 * postComment sends the row and raises the story's discuss_num.
 */
package phone.com.belvilio.act;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.resource.AnimResIds;
import app.resource.LayoutId;
import app.resource.StringIds;
import app.resource.ViewId;
import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.BmobQuery.CachePolicy;
import cn.bmob.v3.BmobUser;
import com.belvilio.mmutils.NetworkUtils;
import com.belvilio.mmutils.ScreenScale;
import com.stats.agent.Analytics;

import java.util.ArrayList;

import phone.com.belvilio.adapter.DiscussAdapter;
import phone.com.belvilio.adapter.DiscussMoreCallback;
import phone.com.belvilio.bean.Discuss;
import phone.com.belvilio.bean.Story;
import phone.com.belvilio.b.AppConfig;
import phone.com.belvilio.helper.AccountHelper;
import phone.com.belvilio.merge.TitleBar;
import phone.com.belvilio.view.IconToast;
import phone.com.belvilio.view.MyEditText;
import phone.com.belvilio.view.MyTextView;
import phone.com.belvilio.view.PullToRefreshListView;

public class DiscussAct extends CommonAct implements View.OnClickListener,
		DiscussMoreCallback {

	/**
	 * Static, so it is shared by every instance and outlives any one activity; callers assign it
	 * before launching this screen.
	 */
	public static Story currentStory;

	View inputButton;
	private TitleBar titleBar;
	View inputPanel;
	View inputContainer;
	View cancelButton;
	View okButton;
	MyEditText contentEdit;

	PullToRefreshListView discussList;
	DiscussAdapter adapter;
	LinearLayout loadingView;

	private TranslateAnimation showAnimation;
	TranslateAnimation hideAnimation;

	private Handler handler = new Handler();
	private boolean adapterBuilding = false;

	/**
	 * Page count starting at 1; the query limit is page * 10.
	 */
	int page = 1;
	ArrayList<Discuss> discusses;
	AccountHelper loadingDialog;
	boolean hasMore = true;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 3 is the request code goToLogin uses; a null Intent, such as when login returns no
		// result, counts as failure and shows the login-failure message.
		if (requestCode == 3) {
			boolean result;
			if (data != null) {
				result = data.getBooleanExtra("login_success", false);
			} else {
				result = false;
			}
			if (result) {
				postComment();
			} else {
				loadingDialog.showMessage(
						AppConfig.context
								.getString(StringIds.user_center_login_login_failure),
						true);
			}
		}
	}

	final void loadComments() {
		if (currentStory != null) {
			// Without a network the loading view is hidden and the list keeps whatever it already
			// shows.
			if (!NetworkUtils.isNetworkAvailable(this)) {
				loadingView.setVisibility(View.GONE);
			} else {
				// A refresh starts over at page 1, so the next onMoreClick asks for 20 rows.
				page = 1;
				try {
					BmobQuery<Discuss> query = new BmobQuery<Discuss>();
					query.addWhereEqualTo("storyid", currentStory.getObjectId());
					query.order("-updatedAt");
					query.setLimit(10);
					// CACHE_THEN_NETWORK lets the query answer from the local cache before the
					// server, so DiscussRefreshFindListener may be called more than once per
					// query.
					query.setCachePolicy(CachePolicy.CACHE_THEN_NETWORK);
					query.findObjects(this, new DiscussRefreshFindListener(
							this));
				} catch (Exception e) {
				}
			}
		}
	}

	@Override
	public void onClick(View v) {
		// With no story set, every click is ignored.
		if (currentStory != null) {
			if (v == inputButton) {
				inputButton.setVisibility(View.GONE);
				// The container is made GONE before the slide-up starts and VISIBLE right after
				// it.
				inputContainer.setVisibility(View.GONE);
				inputPanel.setVisibility(View.VISIBLE);
				inputContainer.startAnimation(showAnimation);
				inputContainer.setVisibility(View.VISIBLE);
			} else if (v == cancelButton) {
				try {
					// getCurrentFocus() returns null when no view has focus; the exception that
					// follows is caught, so the panel still closes.
					InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(getCurrentFocus()
							.getWindowToken(),
							InputMethodManager.HIDE_NOT_ALWAYS);
				} catch (Exception e) {
				}
				inputPanel.setVisibility(View.VISIBLE);
				inputContainer.startAnimation(hideAnimation);
				inputContainer.setVisibility(View.GONE);
			} else if (v == okButton) {
				try {
					InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(getCurrentFocus()
							.getWindowToken(),
							InputMethodManager.HIDE_NOT_ALWAYS);
				} catch (Exception e) {
				}
				Editable content = contentEdit.getText();
				// Text that is empty after trim, such as three spaces, is refused with a toast
				// saying the content can't be empty, and nothing is sent.
				if (content != null && content.toString().trim().equals("")) {
					IconToast toast = new IconToast(AppConfig.context, 4);
					toast.setText("内容不能为空");
					toast.show();
				} else {
					// Signed-out users get a dialog offering login or an anonymous post, handled
					// by DiscussPositiveClickListener and DiscussNegativeClickListener.
					if (!AccountHelper.isLoggedIn(this)) {
						new AlertDialog.Builder(this)
								.setIcon(android.R.drawable.ic_dialog_info)
								.setTitle(StringIds.common_tip_dialog_title)
								.setMessage(
										StringIds.discuss_comfirm_to_login_first)
								.setPositiveButton(
										StringIds.login,
										new DiscussPositiveClickListener(this))
								.setNegativeButton(
										StringIds.discuss_anonymous,
										new DiscussNegativeClickListener(this))
								.show();
					} else {
						postComment();
					}
				}
			}
		}

	}

	final void postComment() {
		// The posted text is trimmed, so leading and trailing spaces are dropped.
		final String content = contentEdit.getText().toString().trim();
		// Cancel and ok stop taking clicks from here on, and nothing in this method turns them
		// back on; the send result goes to DiscussSendListener.
		cancelButton.setClickable(false);
		cancelButton.setFocusable(false);
		okButton.setClickable(false);
		okButton.setFocusable(false);
		loadingDialog.showMessage("发送评论中,请稍候...", false);

		try {
			Discuss comment = new Discuss();
			comment.setStoryid(currentStory.getObjectId());
			comment.setContent(content);
			if (BmobUser.getCurrentUser(this) != null) {
				comment.setUserid(BmobUser.getCurrentUser(this).getObjectId());
				comment.setUsername(BmobUser.getCurrentUser(this).getUsername());
			} else {
				comment.setUserid("");
				comment.setUsername("");
			}
			comment.insertObject(this, new DiscussSendListener(this));
		} catch (Exception e) {

		}

		// The story counter is raised by 1 in its own request, issued right after the insert call
		// whatever that call's outcome.
		try {
			currentStory.increment("discuss_num", 1);
			currentStory.updateObject(this, new DiscussUpdateListener(this));
		} catch (Exception e) {
		}
	}

	// 打开用户中心登录，登录结果在onActivityResult中处理
	static void goToLogin(DiscussAct act) {
		// The shouldGoBackToDiscuss flag travels in the extras, and request code 3 routes the
		// result to onActivityResult.
		Intent intent = new Intent(act, UserCenterAct.class);
		Bundle bundle = new Bundle();
		bundle.putBoolean("shouldGoBackToDiscuss", true);
		intent.putExtras(bundle);
		act.startActivityForResult(intent, 3);
		act.overridePendingTransition(AnimResIds.push_left_in, AnimResIds.stand);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(LayoutId.discuss_main);

		// loadingDialog shows the sending and login-failure messages and is given this activity's
		// handler.
		this.loadingDialog = new AccountHelper(this, this.handler);

		titleBar = (TitleBar) findViewById(ViewId.title);
		titleBar.adjustLayout();
		titleBar.showActionRightText();
		titleBar.setListener(new DiscussBackListener(this));

		discussList = (PullToRefreshListView) findViewById(ViewId.discuss_list);
		discussList.initHeaderView();

		loadingView = (LinearLayout) findViewById(ViewId.loading);

		inputButton = findViewById(ViewId.discuss_input_button);
		inputButton.setOnClickListener(this);
		inputPanel = findViewById(ViewId.discuss_input_container_rl);
		inputContainer = findViewById(ViewId.discuss_input_container);
		cancelButton = findViewById(ViewId.cancel_container);
		cancelButton.setOnClickListener(this);
		okButton = findViewById(ViewId.ok_container);
		okButton.setOnClickListener(this);
		contentEdit = (MyEditText) findViewById(ViewId.discuss_content_edit);

		RelativeLayout.LayoutParams l1 = (RelativeLayout.LayoutParams) inputButton
				.getLayoutParams();
		l1.height = ScreenScale.toScreenPixels(100);
		inputButton.setPadding(ScreenScale.toScreenPixels(30),
				ScreenScale.toScreenPixels(15),
				ScreenScale.toScreenPixels(30),
				ScreenScale.toScreenPixels(15));

		RelativeLayout.LayoutParams l1_1 = (RelativeLayout.LayoutParams) findViewById(
				ViewId.discuss_input_button_image).getLayoutParams();
		l1_1.width = ScreenScale.toScreenPixels(40);
		l1_1.height = ScreenScale.toScreenPixels(40);
		l1_1.leftMargin = ScreenScale.toScreenPixels(10);
		l1_1.rightMargin = ScreenScale.toScreenPixels(20);

		MyTextView tv = (MyTextView) findViewById(ViewId.discuss_input_button_text);
		tv.setTextSize(ScreenScale.toScreenPixels(36));

		LinearLayout.LayoutParams l2 = (LinearLayout.LayoutParams) contentEdit
				.getLayoutParams();
		l2.height = ScreenScale.toScreenPixels(266);
		contentEdit.setPadding(ScreenScale.toScreenPixels(40),
				ScreenScale.toScreenPixels(60),
				ScreenScale.toScreenPixels(40),
				ScreenScale.toScreenPixels(60));
		contentEdit.setTextSize(ScreenScale.toScreenPixels(32));
		RelativeLayout.LayoutParams l3 = (RelativeLayout.LayoutParams) cancelButton
				.getLayoutParams();
		l3.height = ScreenScale.toScreenPixels(100);
		l3.width = ScreenScale.toScreenPixels(100);
		RelativeLayout.LayoutParams l4 = (RelativeLayout.LayoutParams) okButton
				.getLayoutParams();
		l4.height = ScreenScale.toScreenPixels(100);
		l4.width = ScreenScale.toScreenPixels(100);
		RelativeLayout.LayoutParams lp1 = (RelativeLayout.LayoutParams) findViewById(
				ViewId.cancel).getLayoutParams();
		lp1.width = ScreenScale.toScreenPixels(40);
		lp1.height = ScreenScale.toScreenPixels(40);
		RelativeLayout.LayoutParams lp2 = (RelativeLayout.LayoutParams) findViewById(
				ViewId.ok).getLayoutParams();
		lp2.width = ScreenScale.toScreenPixels(40);
		lp2.height = ScreenScale.toScreenPixels(40);

		discussList.setOnRefreshListener(new DiscussRefreshListener(this));

		// showAnimation slides the container up from one full own height below to its place in 100
		// ms; hideAnimation runs the reverse.
		this.showAnimation = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF,
				0.0f,
				Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF,
				1.0f,
				Animation.RELATIVE_TO_SELF, 0.0f);
		this.showAnimation.setDuration(100);

		this.hideAnimation = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF,
				0.0f,
				Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 1.0f);
		this.hideAnimation.setDuration(100);
		this.hideAnimation.setAnimationListener(new DiscussAnimationListener(
				this));

		// Without a story the title keeps its layout value and no query runs.
		if (currentStory != null) {
			titleBar.setTitle(currentStory.getName());
			loadComments();
		}
	}

	final void refreshAdapter() {
		// The flag is set and cleared within this one call, so it only stops a re-entrant call
		// while the adapter is built. The list is updated later by the runnable posted to the
		// handler, which runs on the main thread because the handler was created with the
		// activity.
		if (!adapterBuilding) {
			adapterBuilding = true;
			adapter = new DiscussAdapter(this, discusses);
			this.handler.post(new DiscussAdapterRunnable(this));
			adapterBuilding = false;
		}
	}

	@Override
	public final void onMoreClick() {
		// Each "more" click re-runs the query from the first row with a larger limit instead of an
		// offset; the second click after a refresh sets page 3 and fetches up to 30 rows,
		// including the 20 already shown.
		page = page + 1;
		hasMore = true;
		try {
			BmobQuery<Discuss> query = new BmobQuery<Discuss>();
			query.addWhereEqualTo("storyid", currentStory.getObjectId());
			query.order("-updatedAt");
			query.setLimit(page * 10);
			query.setCachePolicy(CachePolicy.CACHE_THEN_NETWORK);
			query.findObjects(this, new DiscussLoadListener(this));
		} catch (Exception e) {
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result;
		// The menu key is swallowed; back and every other key go to CommonAct, which closes the
		// screen on back.
		if (keyCode == KeyEvent.KEYCODE_MENU) {
			result = true;
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

	@Override
	public void onPause() {
		super.onPause();
		// The page name matches the one in onResume so the two calls pair up.
		Analytics.onPageEnd("DiscussAct");
		Analytics.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		Analytics.onPageStart("DiscussAct");
		Analytics.onResume(this);
	}
}
