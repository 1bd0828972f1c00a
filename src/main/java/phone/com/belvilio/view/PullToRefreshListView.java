/*
 * ListView with a header that stays hidden behind a negative top padding equal to its measured
 * height and is revealed as the user drags down from the top. initHeaderView must run first: it
 * inflates and measures the header, adds it, registers the scroll listener, builds the arrow
 * animations and leaves pulling disabled in DONE. setOnRefreshListener turns pulling on.
 * onTouchEvent moves a state machine from DONE through PULL_TO_REFRESH and RELEASE_TO_REFRESH to
 * REFRESHING by comparing drag distance over 1.5 with the header height, and updateHeaderByState
 * turns each state into arrow, progress, text and padding changes. The owner ends a refresh with
 * onRefreshComplete.
 */
package phone.com.belvilio.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import app.resource.DrawableResIds;
import app.resource.LayoutId;
import app.resource.ViewId;

import phone.com.belvilio.b.Dimens;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PullToRefreshListView extends ListView implements AbsListView.OnScrollListener {

	public LinearLayout headerLayout;
	private int headerWidth;
	/**
	 * Measured in initHeaderView; it is both the hidden offset and the scaled drag distance needed
	 * to reach RELEASE_TO_REFRESH.
	 */
	private int headerHeight;
	private int firstVisibleItem;
	/**
	 * Y where the current pull was anchored; it is valid only while touchStarted is true, which
	 * lasts until up or cancel.
	 */
	private int startY;
	private boolean touchStarted;

	private Context context;

	private boolean pullRefreshEnabled;
	private static final int RELEASE_TO_REFRESH = 0;
	private static final int PULL_TO_REFRESH = 1;
	private static final int REFRESHING = 2;
	private static final int DONE = 3;
	/**
	 * The touch handler ignores moves and releases while the state is REFRESHING or LOADING_MORE.
	 */
	private static final int LOADING_MORE = 4;

	private int state;
	private LayoutInflater inflater;
	private ImageView arrowImageView;
	private ProgressBar progressBar;
	private MyTextView tipsTextView;
	private MyTextView lastUpdatedTextView;

	private RotateAnimation flipAnimation;
	private RotateAnimation reverseAnimation;

	/**
	 * Set on entering RELEASE_TO_REFRESH, so that dropping back to PULL_TO_REFRESH plays the
	 * reverse arrow animation exactly once.
	 */
	private boolean isBack;
	SimpleDateFormat dateFormat;
	/**
	 * Epoch milliseconds as a decimal string; empty means the never-updated label is shown.
	 */
	private String lastUpdateTime = "";
	private RefreshListener refreshListener;

	public PullToRefreshListView(Context context) {
		super(context);
		this.context = context;
	}

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	/**
	 * PULL_TO_REFRESH and RELEASE_TO_REFRESH leave the padding to the touch handler. REFRESHING
	 * sets the top padding to 0 to show the whole header, and DONE sets it to minus the header
	 * height to hide it again.
	 */
	private void updateHeaderByState() {
		switch (state) {
		case RELEASE_TO_REFRESH:
			arrowImageView.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.GONE);
			tipsTextView.setVisibility(View.VISIBLE);
			lastUpdatedTextView.setVisibility(View.VISIBLE);
			arrowImageView.clearAnimation();
			arrowImageView.startAnimation(flipAnimation);
			tipsTextView.setText("释放立即刷新");
			break;
		case PULL_TO_REFRESH:
			progressBar.setVisibility(View.GONE);
			tipsTextView.setVisibility(View.VISIBLE);
			lastUpdatedTextView.setVisibility(View.VISIBLE);
			arrowImageView.clearAnimation();
			arrowImageView.setVisibility(View.VISIBLE);
			if (isBack) {
				isBack = false;
				arrowImageView.clearAnimation();
				arrowImageView.startAnimation(reverseAnimation);
				tipsTextView.setText("下拉刷新");
			} else {
				tipsTextView.setText("下拉刷新");
			}
			break;
		case REFRESHING:
			headerLayout.setPadding(0, 0, 0, 0);
			progressBar.setVisibility(View.VISIBLE);
			arrowImageView.clearAnimation();
			arrowImageView.setVisibility(View.GONE);
			tipsTextView.setText("正在刷新");
			lastUpdatedTextView.setVisibility(View.VISIBLE);
			break;
		case DONE:
			headerLayout.setPadding(0, -1 * headerHeight, 0, 0);
			progressBar.setVisibility(View.GONE);
			arrowImageView.clearAnimation();
			arrowImageView
					.setImageResource(DrawableResIds.list_refresh_arrow);
			tipsTextView.setText("下拉刷新");
			lastUpdatedTextView.setVisibility(View.VISIBLE);
			break;
		}
		updateLastUpdatedText();
	}

	/**
	 * For example, 90,000 ms elapsed fails the one-minute test but is under an hour, giving "1"
	 * plus the minutes label. Also, 5,400,000 ms gives 1 hour, and 24 hours or more falls through
	 * to a month-day date. Anything under a minute also reads as one minute. A non-numeric stamp
	 * throws inside the try, which leaves the text unchanged.
	 */
	private void updateLastUpdatedText() {
		if (TextUtils.isEmpty(lastUpdateTime)) {
			lastUpdatedTextView.setText("从未更新");
		} else {
			String elapsedText = null;
			boolean matched = false;
			try {
				long elapsed = System.currentTimeMillis()
						- Long.valueOf(lastUpdateTime);
				long min = elapsed / (60 * 1000);
				if (elapsed < 1 * 60 * 1000) {
					matched = true;
					elapsedText = "1分钟前";
				}
				if (!matched && elapsed < 60 * 60 * 1000) {
					elapsedText = min + "分钟前";
					matched = true;
				}
				if (!matched && elapsed < 24 * 60 * 60 * 1000) {
					elapsedText = elapsed / (60 * 60 * 1000) + "小时前";
					matched = true;
				}
				if (!matched) {
					if (dateFormat == null) {
						dateFormat = new SimpleDateFormat("MM月dd日");
					}
					elapsedText = dateFormat.format(new Date(Long
							.valueOf(lastUpdateTime)));
				}
				lastUpdatedTextView.setText("最近更新:" + elapsedText);
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}

	public final void initHeaderView() {
		setCacheColorHint(context.getResources().getColor(
				android.R.color.transparent));
		inflater = LayoutInflater.from(context);
		headerLayout = (LinearLayout) inflater.inflate(
				LayoutId.pull_to_refresh_header, null);
		headerLayout.findViewById(ViewId.head_contentLayout)
		.setPadding(
				0,
				Dimens.headerContentPaddingTop,
				0,
				Dimens.headerContentPaddingBottom);
		arrowImageView = (ImageView) headerLayout
				.findViewById(ViewId.head_arrowImageView);

		FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) arrowImageView
				.getLayoutParams();
		layoutParams.width = Dimens.headerArrowSize;
		layoutParams.height = Dimens.headerArrowSize;
		arrowImageView.setLayoutParams(layoutParams);
		arrowImageView.setMinimumWidth(Dimens.headerArrowSize);
		arrowImageView.setMinimumHeight(Dimens.headerArrowSize);

		progressBar = (ProgressBar) headerLayout
				.findViewById(ViewId.head_progressBar);
		layoutParams = (FrameLayout.LayoutParams) progressBar
				.getLayoutParams();
		layoutParams.width = Dimens.headerArrowSize;
		layoutParams.height = Dimens.headerArrowSize;
		progressBar.setLayoutParams(layoutParams);

		tipsTextView = (MyTextView) headerLayout
				.findViewById(ViewId.head_tipsTextView);
		LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) tipsTextView
				.getLayoutParams();
		layoutParams2.setMargins(0, Dimens.headerTipsMarginTop, 0,
				Dimens.headerTipsMarginBottom);
	    tipsTextView.setLayoutParams(layoutParams2);
		tipsTextView.setTextSize(Dimens.headerTipsTextSize);

		lastUpdatedTextView = (MyTextView) headerLayout
				.findViewById(ViewId.head_lastUpdatedTextView);
		lastUpdatedTextView.setTextSize(Dimens.headerUpdatedTextSize);

		// measure the header up front so its height is known before it is hidden
		ViewGroup.LayoutParams headerParams = headerLayout.getLayoutParams();
		// A header inflated with no parent has no layout params, so MATCH_PARENT width and
		// WRAP_CONTENT height are assumed for measuring.
		if (headerParams == null) {
			headerParams = new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		// A zero parent spec leaves the width unconstrained unless the params give a fixed size,
		// and a height that isn't a fixed size is measured unconstrained too, yielding the
		// header's natural height.
		int widthSpec = ViewGroup.getChildMeasureSpec(0, 0, headerParams.width);
		int heightSpec;
		if (headerParams.height > 0) {
			heightSpec = View.MeasureSpec.makeMeasureSpec(headerParams.height,
					View.MeasureSpec.EXACTLY);
		} else {
			heightSpec = View.MeasureSpec.makeMeasureSpec(0,
					View.MeasureSpec.UNSPECIFIED);
		}
		headerLayout.measure(widthSpec, heightSpec);
		headerHeight = headerLayout.getMeasuredHeight();
        headerWidth = headerLayout.getMeasuredWidth();

        // A negative top padding equal to the full height pushes the content out of sight, so the
        // header starts collapsed.
        headerLayout.setPadding(0, -1 * headerHeight, 0, 0);

        headerLayout.invalidate();

        // Added as a non-selectable header, so it occupies list position 0.
        addHeaderView(headerLayout, null, false);
        // Lets onScroll keep firstVisibleItem current.
        setOnScrollListener(this);

        // The flip turns the arrow 180 degrees about its centre in 250 ms, and the reverse turns
        // it back in 200 ms. fillAfter keeps the final angle after each one ends.
        flipAnimation = new RotateAnimation(0.0F, -180.0F,
                RotateAnimation.RELATIVE_TO_SELF, 0.5F,
                RotateAnimation.RELATIVE_TO_SELF, 0.5F);
        flipAnimation.setInterpolator(new LinearInterpolator());
        flipAnimation.setDuration(250);
        flipAnimation.setFillAfter(true);

        reverseAnimation = new RotateAnimation(-180.0F, 0.0F, 
                RotateAnimation.RELATIVE_TO_SELF, 0.5F,
                RotateAnimation.RELATIVE_TO_SELF, 0.5F);
        reverseAnimation.setInterpolator(new LinearInterpolator());
        reverseAnimation.setDuration(200);
        reverseAnimation.setFillAfter(true);
		state = DONE;
		// Pulling stays off until setOnRefreshListener is called.
		pullRefreshEnabled = false;
	}

	public final void setRefreshAdapter(BaseAdapter adapter) {
		// Counts attaching data as an update, then jumps to position 0, where the hidden header
		// sits.
		lastUpdateTime = System.currentTimeMillis() + "";
		updateLastUpdatedText();
		super.setAdapter(adapter);
		setSelection(0);
	}

	public final void setOnRefreshListener(RefreshListener refreshListener) {
		this.refreshListener = refreshListener;
		pullRefreshEnabled = true;
	}

	/**
	 * Must be called after onRefresh's work finishes; until then the state stays REFRESHING and
	 * touches leave the header fully shown.
	 */
	public final void onRefreshComplete() {
		state = DONE;
		lastUpdateTime = System.currentTimeMillis() + "";
		updateLastUpdatedText();
		updateHeaderByState();
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
			int totalItemCount) {
		this.firstVisibleItem = firstVisibleItem;

	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Read directly because onScroll may not have run yet for this gesture.
		firstVisibleItem = getFirstVisiblePosition();

		if (pullRefreshEnabled && headerLayout != null) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// A pull can only be anchored while the list shows its first position.
				if (firstVisibleItem == 0 && !touchStarted) {
					startY = (int) event.getY();
					touchStarted = true;
				}
				break;
			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_UP:
				// Release finishes the gesture: a short pull collapses, a pull past the threshold
				// starts refreshing and fires onRefresh once. A cancel, sent when a parent takes
				// the gesture, only collapses the header.
				if (state != REFRESHING && state != LOADING_MORE) {

					// A cancel collapses the header from any pull state. A normal release from
					// PULL_TO_REFRESH does the same, so only a release in RELEASE_TO_REFRESH
					// reaches the refresh below.
					if (state == PULL_TO_REFRESH || event.getAction() == MotionEvent.ACTION_CANCEL) {
						state = DONE;
						updateHeaderByState();
					}

					if (state == RELEASE_TO_REFRESH) {
						state = REFRESHING;
						updateHeaderByState();
						if (refreshListener != null) {
							refreshListener.onRefresh();
						}
					}
				}
				// Resetting here makes the next gesture anchor a fresh startY.
				touchStarted = false;
				isBack = false;
				break;

			case MotionEvent.ACTION_MOVE:
				int tempY = (int) event.getY();
				// Lets a drag that began while the list was scrolled down start a pull once it
				// reaches the top.
				if (!touchStarted && firstVisibleItem == 0) {
					startY = tempY;
					touchStarted = true;
				}

				if (state != REFRESHING && touchStarted && state != LOADING_MORE) {
					if (state == RELEASE_TO_REFRESH) {
						// Keeps the list pinned at the top while the header is being pulled.
						setSelection(0);

						// With a header height of 120, a 150 px drag scales to 100, which is below
						// 120 and stays in PULL_TO_REFRESH. A 180 px drag scales to 120 and
						// switches to RELEASE_TO_REFRESH.
						if (((tempY - startY) / 1.5F < headerHeight)
								&& (tempY - startY) > 0) {
							state = PULL_TO_REFRESH;
							updateHeaderByState();

						} else if (tempY - startY <= 0) {
							state = DONE;
							updateHeaderByState();
						}
					}
					if (state == PULL_TO_REFRESH) {
						setSelection(0);
						if ((tempY - startY) / 1.5F >= headerHeight) {
							state = RELEASE_TO_REFRESH;
							isBack = true;
							updateHeaderByState();

						} else if (tempY - startY <= 0) {
							state = DONE;
							updateHeaderByState();

						}
					}
					// The checks run in sequence, so a single move can leave DONE and already get
					// its padding set below.
					if (state == DONE) {
						if (tempY - startY > 0) {
							state = PULL_TO_REFRESH;
							updateHeaderByState();
						}
					}
					if (state == PULL_TO_REFRESH) {
						// For example, with a height of 120 and a 150 px drag, the padding is -120
						// + 100 = -20, so all but 20 px of the header shows.
						headerLayout
								.setPadding(
										0,
										-1 * headerHeight
												+ (int) ((tempY - startY) / 1.5F),
										0, 0);
					}
					if (state == RELEASE_TO_REFRESH) {
						// A 240 px drag gives 160 - 120 = 40 px of extra space above the header.
						headerLayout.setPadding(0,
								(int) ((tempY - startY) / 1.5F - headerHeight),
								0, 0);
					}
				}
				break;
			}
		}
		// Always delegates, so normal list scrolling continues during a pull.
		return super.onTouchEvent(event);
	}
}
