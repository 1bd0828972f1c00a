/*
 * Shows one story, held in the static story field, as a list with a left toolbar of like, discuss
 * and forward buttons that display counts. onCreate sizes the toolbar views and posts a delayed
 * runnable built with this activity; loadEntry builds the StoryAdapter and fills in the like icon
 * and counts, and refreshStory fetches a fresh copy over the network through a listener bound to
 * this activity. Clicks reach onClick through the icons' parent layouts: a like raises the server
 * counter and records a local flag, while discuss hands the story to DiscussAct through its static
 * field.
 */
package phone.com.belvilio.act;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.bmob.v3.BmobQuery;

import com.analytics.agent.Analytics;
import com.belvilio.mmutils.AppContext;
import com.belvilio.mmutils.ScreenScale;

import app.resource.AnimResIds;
import app.resource.DrawableResIds;
import app.resource.LayoutId;
import app.resource.StringIds;
import app.resource.ViewId;

import phone.com.belvilio.adapter.StoryAdapter;
import phone.com.belvilio.b.AppConfig;
import phone.com.belvilio.b.Dimens;
import phone.com.belvilio.bean.Story;
import phone.com.belvilio.helper.StylePrefs;
import phone.com.belvilio.merge.TitleBar;
import phone.com.belvilio.view.IconToast;
import phone.com.belvilio.view.MyTextView;

public class EntryAct extends CommonAct implements View.OnClickListener {
    /**
     * Set to this activity in onCreate; the static helpers and the server calls take their context
     * from it.
     */
    Context context;
    private RelativeLayout container;
    private TitleBar titleBar;
    /**
     * 左侧工具栏
     */
    View toolbarModeLeft;
    /**
     * 转发图标
     */
    private View forwardModeLeft;
    /**
     * 讨论图标
     */
    private View discussModeLeft;
    /**
     * 喜欢图标
     */
    View storeModeLeft;
    /**
     * 喜欢次数
     */
    private MyTextView storeText;
    /**
     * 讨论次数
     */
    private MyTextView discussText;
    /**
     * 转发次数
     */
    private MyTextView forwardText;

    ProgressDialog progressDialog;
    Handler handler = new Handler();
    public boolean nightStyle = false;
    StoryAdapter adapter;
    ListView listView;
    boolean loading = false;
    /**
     * Shared by every instance and read in onCreate, loadEntry and onClick; callers must assign it
     * before starting this activity, because onCreate reads its name without a null check.
     */
    public static Story story;// 全局入口作品

    /**
     * 创建列表适配器，刷新喜欢状态和计数
     */
    static void loadEntry(EntryAct act) {
        // Static and given the activity explicitly, so objects holding the activity can call it;
        // it needs listView and storeModeLeft assigned by onCreate and a non-null static story.
        act.adapter = new StoryAdapter(story, act.context, act.handler,
                new StoryAdapterListener(act));
        act.adapter.initData();
        act.listView.setAdapter(act.adapter);
        // The on-state icon is chosen only when StylePrefs reports this story id as liked;
        // otherwise the plain icon is set.
        int backgroundId = StylePrefs.isLiked(story.getObjectId())
                ? DrawableResIds.entry_store_on
                : DrawableResIds.entry_store;
        act.storeModeLeft.setBackgroundResource(backgroundId);
        act.updateCounts(story);
    }

    /**
     * 从网络重新获取作品
     */
    static void refreshStory(EntryAct act, Story storyEntry) {
        // A null story is ignored. NETWORK_ONLY skips any cached copy, so the server's current
        // object is read; the result goes to EntryGetListener, and any exception thrown while
        // starting the query is swallowed.
        if (storyEntry != null) {
            try {
                BmobQuery<Story> query = new BmobQuery<Story>();
                query.setCachePolicy(BmobQuery.CachePolicy.NETWORK_ONLY);
                query.getObject(act.context, storyEntry.getObjectId(),
                        new EntryGetListener(act));
            } catch (Exception e) {

            }
        }
    }

    /**
     * 更新喜欢/讨论/转发三个按钮
     */
    final void updateCounts(final Story storyEntry) {
        // Each count above 999 shows the num_large string instead of the number: 999 likes shows
        // "999", while 1000 shows num_large. A null story leaves all three labels as they were.
        if (storyEntry != null) {
            // 设置喜欢
            if (storyEntry.getLike_num() > 999) {
                storeText.setText(AppConfig.context
                        .getString(StringIds.num_large));
            } else {
                storeText.setText("" + storyEntry.getLike_num());
            }
            // 设置讨论
            if (storyEntry.getDiscuss_num() > 999) {
                discussText.setText(AppConfig.context
                        .getString(StringIds.num_large));
            } else {
                discussText.setText("" + storyEntry.getDiscuss_num());
            }
            // 设置转发
            if (storyEntry.getForward_num() > 999) {
                forwardText.setText(AppConfig.context
                        .getString(StringIds.num_large));
            } else {
                forwardText.setText("" + storyEntry.getForward_num());
            }
        }
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {
        // 喜欢
        if (view == storeModeLeft.getParent()) {

            if (story != null) {
                final String storyId = story.getObjectId();
                // A story already marked as liked only gets a notice toast; nothing is sent to the
                // server.
                if (StylePrefs.isLiked(storyId)) {
                    IconToast iconToast = new IconToast(AppConfig.context, 4);
                    iconToast.setText(AppConfig.context.getString(
                            StringIds.action_like_did_before));
                    iconToast.show();
                } else {

                    try {
                        // increment asks the server to add 1 to like_num, so no count is computed
                        // here; the server's reply goes to EntryUpdateListener, and an exception
                        // while sending is swallowed.
                        story.increment("like_num", 1);
                        story.updateObject(context,
                                new EntryUpdateListener(EntryAct.this));
                    } catch (Exception e) {

                    }
                    // The icon switches to the on state at once, before the server replies.
                    storeModeLeft.setBackgroundResource(
                            DrawableResIds.entry_store_on);

                    // 记录本地点赞
                    AppContext.instanceEditor.putBoolean(
                            "SP_KEY_Is_Like_" + storyId, true);
                    // The local like flag is keyed as SP_KEY_Is_Like_ plus the story id, so id abc
                    // gives SP_KEY_Is_Like_abc; commit writes it synchronously, before the success
                    // toast shows.
                    AppContext.instanceEditor.commit();
                    IconToast iconToast = new IconToast(AppConfig.context, 4);
                    iconToast.setText(AppConfig.context
                            .getString(StringIds.action_like_success));
                    iconToast.show();
                }

            }

        } else if (view == discussModeLeft.getParent()) { // 讨论

            Intent intent = new Intent(context, DiscussAct.class);
            // DiscussAct reads the story from its static field, so the field is assigned before
            // the activity starts.
            DiscussAct.currentStory = story;
            startActivity(intent);
            EntryAct.this.overridePendingTransition(AnimResIds.push_left_in,
                    AnimResIds.stand);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutId.entry);
        nightStyle = StylePrefs.isNightStyle();
        context = this;

        container = (RelativeLayout) findViewById(ViewId.container);
        titleBar = (TitleBar) findViewById(ViewId.title);
        titleBar.adjustLayout();
        titleBar.showActionRightText();
        titleBar.setListener(new EntryTitleListener(EntryAct.this));
        titleBar.setTitle(story.getName());

        titleBarShadow = findViewById(ViewId.titlebar_shadow);
        adjustShadowHeight();
        listView = (ListView) findViewById(ViewId.listview);

        toolbarModeLeft = findViewById(ViewId.entry_toolbar_mode_left);

        forwardModeLeft = findViewById(ViewId.entry_toolbar_forward_mode_left);

        discussModeLeft = findViewById(ViewId.entry_discuss_mode_left);

        storeModeLeft = findViewById(ViewId.entry_store_mode_left);

        ((ViewGroup) forwardModeLeft.getParent()).setOnClickListener(this);

        ((ViewGroup) discussModeLeft.getParent()).setOnClickListener(this);

        ((ViewGroup) storeModeLeft.getParent()).setOnClickListener(this);

        // 计算左侧的分享，讨论，喜欢
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) forwardModeLeft
                .getLayoutParams();
        // All three toolbar items are sized the same way: the icon gets a top margin of 18 scaled
        // units and a square size of Dimens.toolbarIconSize, and its parent layout gets the
        // toolbar item width and height.
        params.topMargin = ScreenScale.toScreenPixels(18);
        params.width = Dimens.toolbarIconSize;
        params.height = Dimens.toolbarIconSize;
        forwardModeLeft.setLayoutParams(params);

        RelativeLayout viewGroup = (RelativeLayout) forwardModeLeft.getParent();
        ViewGroup.LayoutParams layoutParams = viewGroup.getLayoutParams();
        layoutParams.width = Dimens.toolbarItemWidth;
        layoutParams.height = Dimens.toolbarItemHeight;
        viewGroup.setLayoutParams(layoutParams);

        RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) discussModeLeft
                .getLayoutParams();
        params2.topMargin = ScreenScale.toScreenPixels(18);
        params2.width = Dimens.toolbarIconSize;
        params2.height = Dimens.toolbarIconSize;
        discussModeLeft.setLayoutParams(params2);

        viewGroup = (RelativeLayout) discussModeLeft.getParent();
        layoutParams = viewGroup.getLayoutParams();
        layoutParams.width = Dimens.toolbarItemWidth;
        layoutParams.height = Dimens.toolbarItemHeight;
        viewGroup.setLayoutParams(layoutParams);

        RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) storeModeLeft
                .getLayoutParams();
        params3.topMargin = ScreenScale.toScreenPixels(18);
        params3.width = Dimens.toolbarIconSize;
        params3.height = Dimens.toolbarIconSize;
        storeModeLeft.setLayoutParams(params3);

        viewGroup = (RelativeLayout) storeModeLeft.getParent();
        layoutParams = viewGroup.getLayoutParams();
        layoutParams.width = Dimens.toolbarItemWidth;
        layoutParams.height = Dimens.toolbarItemHeight;
        viewGroup.setLayoutParams(layoutParams);

        storeText = (MyTextView) findViewById(ViewId.entry_store_text);
        // The label text size is 22 passed through ScreenScale, the same scaling used for the
        // margins above.
        storeText.setTextSize(ScreenScale.toScreenPixels(22));

        discussText = (MyTextView) findViewById(ViewId.entry_discuss_text);
        discussText.setTextSize(ScreenScale.toScreenPixels(22));

        forwardText = (MyTextView) findViewById(ViewId.entry_forward_text);
        forwardText.setTextSize(ScreenScale.toScreenPixels(22));

        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle(StringIds.share_waiting);

        progressDialog.setMessage(
                AppConfig.context.getString(StringIds.share_generating_bitmap));

        // The runnable, built with this activity, runs 300 ms later on this activity's handler,
        // after onCreate has returned.
        handler.postDelayed(new EntryLoadRunnable(this), 300);

    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event is handled (repeat count 0), so holding the key does not
        // finish the activity twice; the exit plays the slide-out-right animation and returns true
        // to consume the key.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            finish();
            overridePendingTransition(AnimResIds.stand,
                    AnimResIds.push_right_out);

            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void onPause() {
        super.onPause();
        // Page end and pause here pair with page start and resume in onResume, under the same page
        // name.
        Analytics.onPageEnd("EntryAct");
        Analytics.onPause(this);
    }

    public void onResume() {
        super.onResume();
        Analytics.onPageStart("EntryAct");
        Analytics.onResume(this);
    }
}
