/*
 * Binds the song list to rows that each show a cover, title, size, progress and action, and wires
 * each row to the listener classes of this package. getView works out a row's state from the
 * song's download percent and from the task cached under its mp3 URL in AppConfig.downloadTasks,
 * which the listeners create, pause and remove. The listeners reach back through the
 * package-private context, handler and listView fields and call notifyDataSetChanged, so getView
 * runs again. Covers load through ImageLoader, and one that arrives late is delivered by
 * BitmapLoadCallback to the view tagged with its URL.
 */
package phone.com.belvilio.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import app.resource.DrawableResIds;
import app.resource.LayoutId;
import app.resource.ViewId;
import com.belvilio.mmutils.ImageLoader;
import com.belvilio.mmutils.ScreenScale;
import phone.com.belvilio.bean.Song;
import phone.com.belvilio.b.AppConfig;
import phone.com.belvilio.helper.DownloadTask;
import phone.com.belvilio.view.MyTextView;
import phone.com.belvilio.view.ProgressView;

public final class SongListAdapter extends BaseAdapter {

	private ArrayList<Song> songs;
	private LayoutInflater inflater;
	private ImageLoader imageLoader;

	/**
	 * Must be an Activity whenever a row can be played or selected, because those listeners cast
	 * it.
	 */
	Context context;
	/**
	 * BitmapLoadCallback searches this view for the image view tagged with a cover URL.
	 */
	ListView listView;
	Handler handler;

	/**
	 * No method here turns this off again; once on, each filled row hands back its song instead of
	 * playing, downloading or pausing.
	 */
	private boolean selectMode = false;

	public SongListAdapter(final ArrayList<Song> songs, final Context context, final Handler handler,
			final ListView listView) {
		this.context = context;
		this.imageLoader = new ImageLoader();
		this.inflater = LayoutInflater.from(context);
		this.songs = songs;
		this.handler = handler;
		this.listView = listView;
	}

	public void enableSelectMode() {
		selectMode = true;
	}

	/**
	 * Only replaces the reference; the list given before is left as it is, so passing that same
	 * list object again keeps its songs.
	 */
	public void setSongs(ArrayList<Song> songs) {
		// notifyDataSetChanged is not called here, so the caller must call it for the list to show
		// the new songs.
		this.songs = songs;
	}

	/**
	 * Returns null for any position outside the list, such as -1 or songs.size(), instead of
	 * throwing; getView then hides the row content.
	 */
	private Song getSong(int position) {
		Song song = null;
		if (position >= 0 && position < songs.size()) {
			song = songs.get(position);
		}

		return song;
	}

	@Override
	public int getCount() {
		return this.songs.size();
	}

	@Override
	public Object getItem(int position) {
		return getSong(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View view = convertView;

		if (songs == null) {
			return null;
		}

		ViewHolder holder = null;
		// A convert view without a holder tag is not reused; a new row is inflated, bound, sized
		// and tagged, so the lookups and sizing happen once per row.
		if (view == null || view.getTag() == null) {
			holder = new ViewHolder();
			view = inflater.inflate(LayoutId.mysong_item, null);
			bindViews(holder, view);
			applyLayoutSizes(holder);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
			if (holder == null) {
				holder = new ViewHolder();
				view = inflater.inflate(LayoutId.mysong_item, null);
				bindViews(holder, view);
				applyLayoutSizes(holder);
				view.setTag(holder);
			}
		}

		Song leftSong = getSong(position);
		if (leftSong != null) {

			// show left
			holder.leftContainer.setVisibility(View.VISIBLE);

			String image_1_url = "";
			// 如果是本地audio对象，url存在Image_1_url中
			if (leftSong.isLocalBean()) {
				image_1_url = leftSong.getImage_1_url();
			} else {
				image_1_url = leftSong.getImage_1() == null ? "" : leftSong.getImage_1().getFileUrl();
			}

			// Clearing the background first keeps a recycled row from showing the previous song's
			// cover while the new one loads.
			holder.leftImage.setBackgroundDrawable(null);
			// A song without a cover drops the recycled row's tag, so a late callback for the
			// previous song's cover finds no view here.
			holder.leftImage.setTag(null);
			if (image_1_url != null && !"".equals(image_1_url)) {
				holder.leftImage.setTag(image_1_url);
				// A bitmap returned here is shown at once; one that arrives later is set by the
				// callback, but only if the view still carries this URL as its tag.
				Bitmap bitmap = imageLoader.load(image_1_url, new BitmapLoadCallback(this, image_1_url));
				if (bitmap != null && !bitmap.isRecycled()) {
					bitmap.setDensity(DisplayMetrics.DENSITY_MEDIUM);
					BitmapDrawable bd = new BitmapDrawable(bitmap);
					holder.leftImage.setBackgroundDrawable(bd);
				}
			}

			// The unstripped title is also passed to the listeners as the file name, because they
			// build the path downloadDir/title from it; for example, song.mp3 is shown as song but
			// stored as song.mp3.
			String title = "";
			if (leftSong.isLocalBean()) { // 本地bean
				title = leftSong.getMp3_file_name();
			} else {
				title = leftSong.getMp3_url().getFilename();
			}
			// Drops the extension from the title; a name without a dot is shown whole.
			holder.leftTitle.setText(title.replaceFirst("\\.[^.]*$", ""));

			float percent = leftSong.getDownloadPercent();
			// This URL is the key of the song's task in AppConfig.downloadTasks and is handed to
			// every listener, so they all reach the same task.
			String url = "";
			if (leftSong.isLocalBean()) { // 本地bean
				url = leftSong.getMp3_file_url();
			} else {
				url = leftSong.getMp3_url().getFileUrl();
			}
			holder.leftProgress.setProgress((int) percent);
			// Only an exact 100 counts as finished; 99.6 shows progress 99 and keeps the download
			// or pause action.
			if (percent == 100) { // 已下载完成
				holder.leftSize.setText("");
				holder.leftAction.setImageResource(DrawableResIds.download_action_play);

				holder.leftContainer.setOnClickListener(new PlayClickListener(this, leftSong));
			} else {
				holder.leftSize.setText(leftSong.getSize() + "MB");

				// With no task, or with one that is not running, the row offers a download, which
				// DownloadClickListener2 starts or continues.
				boolean isDownloading = false;
				DownloadTask task = AppConfig.downloadTasks.get(url);
				if (task != null) {
					if (task.isDownloading()) {
						isDownloading = true;
						holder.leftAction.setImageResource(DrawableResIds.download_action_pause);
						holder.leftContainer.setOnClickListener(new PauseClickListener(this, url, title));
					}
				}
				// 未下载
				if (!isDownloading) {
					holder.leftAction.setImageResource(DrawableResIds.download_action_download);
					holder.leftContainer.setOnClickListener(new DownloadClickListener2(this, url, title, leftSong));
				}
			}

			// Only local beans get a delete icon, because the delete path removes the song from
			// the database.
			if (leftSong.isLocalBean()) {
				holder.leftDelete.setVisibility(View.VISIBLE);
				holder.leftDelete.setOnClickListener(new DeleteClickListener(this, url, title, leftSong));
			} else {
				holder.leftDelete.setVisibility(View.GONE);
			}

			// Select mode is checked last, so it replaces whichever listener was set above and
			// hides delete even for local songs.
			if (selectMode) {
				holder.leftDelete.setVisibility(View.GONE);
				holder.leftContainer.setOnClickListener(new SelectClickListener(this, leftSong));
			}

		} else {
			// hide left
			holder.leftContainer.setVisibility(View.INVISIBLE);
		}

		return view;
	}

	/**
	 * Scales design sizes with ScreenScale.toScreenPixels and writes them into the views' existing
	 * layout params; this runs only after a fresh inflate, because the params stay with a recycled
	 * view. The casts require leftContainer's parent to be a LinearLayout and the other views'
	 * parents to be RelativeLayouts.
	 */
	private void applyLayoutSizes(ViewHolder holder) {
		// leftContainer
		LinearLayout.LayoutParams ll = (LinearLayout.LayoutParams) holder.leftContainer.getLayoutParams();
		ll.leftMargin = ScreenScale.toScreenPixels(40);
		// left image
		RelativeLayout.LayoutParams lr1 = (RelativeLayout.LayoutParams) holder.leftImage.getLayoutParams();
		lr1.width = ScreenScale.toScreenPixels(640);
		lr1.height = ScreenScale.toScreenPixels(350);
		lr1.topMargin = ScreenScale.toScreenPixels(30);
		// left action container
		RelativeLayout.LayoutParams lr2 = (RelativeLayout.LayoutParams) holder.leftActionContainer.getLayoutParams();
		lr2.width = ScreenScale.toScreenPixels(640);
		lr2.height = ScreenScale.toScreenPixels(350);
		lr2.topMargin = ScreenScale.toScreenPixels(30);
		// left title
		RelativeLayout.LayoutParams lr3 = (RelativeLayout.LayoutParams) holder.leftTitle.getLayoutParams();
		lr3.width = ScreenScale.toScreenPixels(640);
		// MyTextView.setTextSize takes pixels, so the scaled value is used as it is.
		holder.leftTitle.setTextSize(ScreenScale.toScreenPixels(26));
		holder.leftTitle.setPadding(0, ScreenScale.toScreenPixels(10), 0, ScreenScale.toScreenPixels(10));
		// left action image
		RelativeLayout.LayoutParams lr4 = (RelativeLayout.LayoutParams) holder.leftAction.getLayoutParams();
		lr4.width = ScreenScale.toScreenPixels(64);
		lr4.height = ScreenScale.toScreenPixels(64);
		// left size
		holder.leftSize.setTextSize(ScreenScale.toScreenPixels(26));
		// left delete
		RelativeLayout.LayoutParams lr5 = (RelativeLayout.LayoutParams) holder.leftDelete.getLayoutParams();
		lr5.width = ScreenScale.toScreenPixels(60);
		lr5.height = ScreenScale.toScreenPixels(60);
	}

	/**
	 * Each cast must match the view's type in the mysong_item layout, or binding throws.
	 */
	private void bindViews(ViewHolder holder, View view) {
		holder.contentView = view.findViewById(ViewId.contentview);
		holder.leftContainer = view.findViewById(ViewId.left_container);
		holder.leftImage = (ImageView) view.findViewById(ViewId.left_image);
		holder.leftSize = (MyTextView) view.findViewById(ViewId.left_size);
		holder.leftActionContainer = view.findViewById(ViewId.left_action_container);
		holder.leftProgress = (ProgressView) view.findViewById(ViewId.left_progress);
		holder.leftAction = (ImageView) view.findViewById(ViewId.left_action);
		holder.leftDelete = (ImageView) view.findViewById(ViewId.left_delete);
		holder.leftTitle = (MyTextView) view.findViewById(ViewId.left_title);
	}

}
