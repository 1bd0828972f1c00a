/*
 * Adapter for a list of discussion comments, with an optional trailing load-more row. getCount
 * adds that row when there are at least ten comments and setNoMore(true) has not been called.
 * getView treats any position with no comment as the load-more row. Tapping that row calls back
 * into the hosting DiscussAct through DiscussMoreCallback.
 */
package phone.com.belvilio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import app.resource.LayoutId;
import app.resource.StringIds;
import app.resource.ViewId;
import com.belvilio.mmutils.ScreenScale;
import phone.com.belvilio.act.DiscussAct;
import phone.com.belvilio.b.AppConfig;
import phone.com.belvilio.bean.Discuss;
import phone.com.belvilio.view.MyTextView;

public final class DiscussAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<Discuss> discusses;
	private LayoutInflater inflater;
	/**
	 * Set from the context in the constructor, so the adapter must be created with a DiscussAct or
	 * the cast throws ClassCastException.
	 */
	DiscussMoreCallback callback;
	boolean noMore = false;
	/**
	 * A single load-more view is inflated once and reused for every position that has no comment.
	 */
	View moreView;

	public DiscussAdapter(Context context, ArrayList<Discuss> discusses) {
		this.context = context;
		this.discusses = discusses;
		this.inflater = LayoutInflater.from(context);
		this.callback = (DiscussAct) context;
	}

	/**
	 * Returns null for any out-of-range position, and getView reads that null as the load-more
	 * row.
	 */
	private Discuss getDiscuss(int position) {
		Discuss d = null;
		if (position >= 0 && position < discusses.size())
			d = discusses.get(position);
		return d;
	}

	/**
	 * Swapping the list does not redraw it. As with any BaseAdapter, notifyDataSetChanged must
	 * follow.
	 */
	public void setDiscusses(ArrayList<Discuss> discusses) {
		this.discusses = discusses;
	}

	public void setNoMore(boolean noMore) {
		this.noMore = noMore;
	}

	@Override
	public int getCount() {
		int count = 0;
		if (discusses != null && !discusses.isEmpty())
			count += discusses.size();
		// For example, 10 comments with noMore false give 11 rows, and row 10 becomes load-more.
		// With 9 comments or noMore true the count stays at the list size, and a null list gives
		// 0.
		if (discusses != null && discusses.size() >= 10 && !noMore)
			count++;
		return count;
	}

	@Override
	public Object getItem(int position) {
		return getDiscuss(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		Discuss obj = getDiscuss(position);
		if (obj == null) {
			if (moreView == null) {
				moreView = inflater.inflate(LayoutId.discuss_item_more, null);
				MyTextView moreText = (MyTextView) moreView
						.findViewById(ViewId.more_content);
				RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) moreText
						.getLayoutParams();
				// Sizes are given in design pixels and converted through
				// ScreenScale.toScreenPixels.
				lp.height = ScreenScale.toScreenPixels(112);
				moreText.setTextSize(ScreenScale.toScreenPixels(30));

				moreView.setOnClickListener(new DiscussMoreClickListener(this));
			}
			v = moreView;
		} else {
			DiscussViewHolder holder = null;
			if (v == null) {
				holder = new DiscussViewHolder();
				v = inflater.inflate(LayoutId.discuss_item, null);
				holder.titleLayout = v.findViewById(ViewId.title_ll);
				holder.container = v.findViewById(ViewId.container);
				holder.usernameText = (MyTextView) v
						.findViewById(ViewId.username);
				holder.dateText = (MyTextView) v.findViewById(ViewId.date);
				holder.commentText = (MyTextView) v.findViewById(ViewId.comment);
				v.setTag(holder);
			} else {
				// A recycled view may be the load-more view, which has no tag. In that case a
				// fresh comment row is inflated rather than reusing it.
				holder = (DiscussViewHolder) v.getTag();
				if (holder == null) {
					holder = new DiscussViewHolder();
					v = inflater.inflate(LayoutId.discuss_item, null);
					holder.titleLayout = v.findViewById(ViewId.title_ll);
					holder.container = v.findViewById(ViewId.container);
					holder.usernameText = (MyTextView) v
							.findViewById(ViewId.username);
					holder.dateText = (MyTextView) v.findViewById(ViewId.date);
					holder.commentText = (MyTextView) v
							.findViewById(ViewId.comment);
					v.setTag(holder);
				}
			}

			// adapt size
			holder.container.setPadding(ScreenScale.toScreenPixels(30),
					ScreenScale.toScreenPixels(20),
					ScreenScale.toScreenPixels(30),
					ScreenScale.toScreenPixels(40));

			// title
			RelativeLayout.LayoutParams title_lp = (RelativeLayout.LayoutParams) holder.titleLayout
					.getLayoutParams();
			title_lp.height = ScreenScale.toScreenPixels(60);

			LinearLayout.LayoutParams username_lp = (LinearLayout.LayoutParams) holder.usernameText
					.getLayoutParams();
			username_lp.leftMargin = ScreenScale.toScreenPixels(20);
			holder.usernameText.setTextSize(ScreenScale.toScreenPixels(36));

			RelativeLayout.LayoutParams comment_lp = (RelativeLayout.LayoutParams) holder.commentText
					.getLayoutParams();
			comment_lp.leftMargin = ScreenScale.toScreenPixels(90);
			comment_lp.topMargin = ScreenScale.toScreenPixels(20);
			holder.commentText.setTextSize(ScreenScale.toScreenPixels(30));

			LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) holder.dateText
					.getLayoutParams();
			lp.leftMargin = ScreenScale.toScreenPixels(40);
			holder.dateText.setTextSize(ScreenScale.toScreenPixels(22));

			// A null or empty username shows the anonymous-user string instead.
			if (obj.getUsername() == null || "".equals(obj.getUsername()))
				holder.usernameText.setText(AppConfig.context
						.getString(StringIds.discuss_anonymous_user));
			else
				holder.usernameText.setText(obj.getUsername());
			holder.commentText.setText(obj.getContent());
			holder.dateText.setText(obj.getUpdatedAt());
		}

		return v;
	}

}
