/*
 * Adapter that shows at most one story as a single row. getView inflates the row once per new view
 * and scales its sizes through ScreenScale. It fills in the name, the summary and detail with
 * inline markers expanded, the publish date and the author. The cover image is either set at once
 * from the ImageLoader result or set later by StoryImageCallback. A tap on the row goes to the
 * StoryClickCallback given to the constructor.
 */
package phone.com.belvilio.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.resource.LayoutId;
import app.resource.StringIds;
import app.resource.ViewId;
import com.a.a.f_2;
import com.belvilio.mmutils.BitmapCallback;
import com.belvilio.mmutils.ImageLoader;
import com.belvilio.mmutils.ScreenScale;
import phone.com.belvilio.b.AppConfig;
import phone.com.belvilio.bean.Story;
import phone.com.belvilio.view.MyTextView;

public final class StoryAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	/**
	 * One loader per adapter, and every getView call requests the cover through it.
	 */
	private ImageLoader imageLoader;
	private Story story;
	private boolean visible = true;
	private Handler handler;
	StoryClickCallback listener;

	public StoryAdapter(Story story, Context context, Handler handler,
			StoryClickCallback listener) {
		this.context = context;
		this.imageLoader = new ImageLoader();
		this.inflater = LayoutInflater.from(context);
		this.handler = handler;
		this.listener = listener;
		this.story = story;
	}

	public Story getStory() {
		return story;
	}

	public void setStory(Story story) {
		this.story = story;
	}

	public void disableFooter() {
		this.visible = false;
	}

	/**
	 * The story comes with the constructor, so there is nothing more to load.
	 */
	public void initData() {
	}

	@Override
	public int getCount() {
		// The count is 1 whenever a story is set, so only position 0 is ever drawn.
		return story == null ? 0 : 1;
	}

	@Override
	public Object getItem(int position) {
		// The same story is returned for every position.
		return story;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		// With no story the method returns null, but getCount is then 0, so this branch is not
		// reached through normal list use.
		if (story == null)
			v = null;
		else {
			StoryViewHolder holder = null;
			if (v == null) {
				holder = new StoryViewHolder();
				v = inflater.inflate(LayoutId.home_item, null);
				holder.container = v.findViewById(ViewId.container);
				holder.image = (ImageView) v.findViewById(ViewId.image);
				holder.imageOverlay = v.findViewById(ViewId.image_pre);
				holder.nameText = (MyTextView) v.findViewById(ViewId.name);
				holder.summaryText = (MyTextView) v.findViewById(ViewId.summary);
				holder.detailText = (MyTextView) v.findViewById(ViewId.detail);
				holder.numText = (MyTextView) v.findViewById(ViewId.num);
				holder.authorText = (MyTextView) v.findViewById(ViewId.author);
				v.setTag(holder);
				// count story reads: once, when the row is built, not on every redraw
				f_2.a(context, "story_readed_count", story.getName());
			} else
				holder = (StoryViewHolder) v.getTag();

			// adapt size
			holder.container.setPadding(ScreenScale.toScreenPixels(30),
					ScreenScale.toScreenPixels(25),
					ScreenScale.toScreenPixels(30),
					ScreenScale.toScreenPixels(25));

			// image
			RelativeLayout.LayoutParams image_lp = (RelativeLayout.LayoutParams) holder.image
					.getLayoutParams();
			image_lp.width = ScreenScale.toScreenPixels(660);
			image_lp.height = ScreenScale.toScreenPixels(400);
			image_lp.topMargin = ScreenScale.toScreenPixels(5);

			// name
			holder.nameText.setTextSize(ScreenScale.toScreenPixels(46));
			LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) holder.nameText
					.getLayoutParams();
			lp.topMargin = ScreenScale.toScreenPixels(10);

			// summary
			holder.summaryText.setTextSize(ScreenScale.toScreenPixels(28));
			lp = (LinearLayout.LayoutParams) holder.summaryText
					.getLayoutParams();
			lp.topMargin = ScreenScale.toScreenPixels(10);

			// detail
			holder.detailText.setTextSize(ScreenScale.toScreenPixels(36));
			lp = (LinearLayout.LayoutParams) holder.detailText.getLayoutParams();
			lp.topMargin = ScreenScale.toScreenPixels(10);

			// num
			holder.numText.setTextSize(ScreenScale.toScreenPixels(24));
			RelativeLayout.LayoutParams num_lp = (RelativeLayout.LayoutParams) holder.numText
					.getLayoutParams();
			num_lp.topMargin = ScreenScale.toScreenPixels(3);

			// author
			holder.authorText.setTextSize(ScreenScale.toScreenPixels(24));
			RelativeLayout.LayoutParams author_lp = (RelativeLayout.LayoutParams) holder.authorText
					.getLayoutParams();
			author_lp.topMargin = ScreenScale.toScreenPixels(3);

			// load data
			if (story.getNormal_image() != null) {
				// The callback targets this row's image view, for when the bitmap is not returned
				// at once.
				String path = story.getNormal_image().getFileUrl();
				BitmapCallback callback = new StoryImageCallback(this,
						holder.image);
				Bitmap bm = imageLoader.load(path, callback);
				// A bitmap returned immediately is shown here. A null or recycled result leaves
				// the image view's background as it was.
				if (bm != null && !bm.isRecycled()) {
					// The bitmap is marked as 160 dpi before it is wrapped in a drawable, which
					// StoryImageCallback does as well.
					bm.setDensity(DisplayMetrics.DENSITY_MEDIUM);
					BitmapDrawable d = new BitmapDrawable(bm);
					holder.image.setBackgroundDrawable(d);
				}
			}

			holder.nameText
					.setText(TextUtils.isEmpty(story.getName()) ? ""
							: story.getName());
			// Markers are expanded in order. For example "a#blank#b#n#c" becomes "a", eight
			// spaces, "b", a line break, then "c".
			holder.summaryText.setText(TextUtils.isEmpty(story.getSummary()) ? "" : story
							.getSummary().replace("#blank#", "        ")
							.replace("#n#", "\n"));
			holder.detailText
					.setText(TextUtils.isEmpty(story.getDetail()) ? ""
							: story.getDetail().replace("#blank#", "        ")
									.replace("#n#", "\n"));
			// getPublic_time() must not be null or this line throws. The text is the prefix, a
			// space, the date and two trailing spaces.
			holder.numText.setText(AppConfig.context
					.getString(StringIds.public_at_pre) + " "
					+ story.getPublic_time().getDate() + "  ");

			// The author is joined with string concatenation, so a null author prints as "null".
			holder.authorText.setText(AppConfig.context
					.getString(StringIds.author_pre) + " "
					+ story.getAuthor() + "  ");

			// A new click listener is set on each bind, replacing the one a recycled row carried.
			holder.container.setOnClickListener(new StoryClickListener(this));
		}

		return v;
	}

}
