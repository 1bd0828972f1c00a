/*
 * Shows a song list two per row in a ListView: getCount halves the list rounding up, and getView
 * fills a left and a right cell for songs 2p and 2p+1 of row p. Each cell draws a cover, the file
 * name without extension, progress, and one action chosen from download state: play at 100
 * percent, pause while the URL's DownloadTask in AppConfig.downloadTasks is downloading, otherwise
 * download. The click listeners hold this adapter and reach its package-visible context, handler
 * and listView; startDownload is their shared entry to begin a download, save the song as local
 * and refresh. Covers load through ImageLoader, and CoverLoadCallback finds the target ImageView
 * by its URL tag.
 */
package phone.com.belvilio.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import java.io.File;
import java.util.ArrayList;

import app.resource.LayoutId;
import app.resource.DrawableResIds;
import app.resource.ViewId;
import com.belvilio.mmutils.AppContext;
import com.belvilio.mmutils.ImageLoader;
import com.belvilio.mmutils.ScreenScale;
import phone.com.belvilio.b.AppConfig;
import phone.com.belvilio.bean.Song;
import phone.com.belvilio.c.SongDao;
import phone.com.belvilio.helper.DownloadTask;
import phone.com.belvilio.view.MyTextView;
import phone.com.belvilio.view.ProgressView;

public final class SongListAdapter2 extends BaseAdapter {
    /**
     * Flat song list; row p shows entries 2p and 2p+1.
     */
    private ArrayList<Song> songs;
    /**
     * Listeners cast this to Activity to start or finish screens, so it needs to be an Activity
     * when those clicks happen.
     */
    Context context;
    /**
     * DownloadStateListener posts its runnables here.
     */
    Handler handler;
    private LayoutInflater inflater;
    private ImageLoader imageCache;
    /**
     * CoverLoadCallback searches this view for the ImageView tagged with a cover URL.
     */
    ListView listView;
    /**
     * When true, getView hides delete buttons and replaces each cell's click listener with a pick
     * or select listener.
     */
    private boolean editMode = false;

    /**
     * One ImageLoader per adapter; the inflater comes from the same context.
     */
    public SongListAdapter2(ArrayList<Song> songs, Context context,
            Handler handler, ListView listView) {
        super();
        this.context = context;
        imageCache = new ImageLoader();
        inflater = LayoutInflater.from(context);
        this.songs = songs;
        this.handler = handler;
        this.listView = listView;
    }

    /**
     * Asks ImageLoader for the cover; a bitmap returned now is drawn by getView, and the callback
     * keeps the tag so a later delivery can find the view.
     */
    private Bitmap loadBitmap(String path, final String tag) {
        return imageCache.load(path,
                new CoverLoadCallback(this, tag));
    }

    public ArrayList<Song> getSongs() {
        return songs;
    }

    /**
     * Only swaps in the new list. The previous list (for example the result of getSongs) keeps its
     * songs, also when that same list is passed back.
     */
    public void setSongs(ArrayList<Song> songs) {
        this.songs = songs;
    }

    /**
     * Returns null for any index outside the list, which getView uses to blank the missing right
     * cell when the count is odd.
     */
    private Song getSong(int position) {
        if (position >= 0 && position < songs.size()) {
            return songs.get(position);
        } else {
            return null;
        }
    }

    // Starts (or resumes) the download of a song and registers it as a local song.
    static void startDownload(SongListAdapter2 adapter, String url,
            String fileName, Song song) {
        // There is one DownloadTask per URL, shared through AppConfig.downloadTasks. Reusing it lets
        // a paused task resume instead of starting a second download of the same file.
        DownloadTask task = AppConfig.downloadTasks.get(url);
        // First request for this URL: the target file is the file name under
        // AppConfig.downloadDir, and the task is registered before starting so other cells and
        // listeners find it.
        if (task == null) {
            task = new DownloadTask(url, AppConfig.downloadDir
                    + File.separator + fileName, adapter.context, fileName);
            AppConfig.downloadTasks.put(url, task);
        }
        // A tap on a task that is already downloading does nothing here, so repeated taps cannot
        // start it twice.
        if (!task.isDownloading()) {
            task.startDownload(new DownloadStateListener(adapter, fileName));
            // Skipped when the song list is not loaded or already holds this song by equals, which
            // avoids a duplicate entry and a second save.
            if (AppConfig.songs != null
                    && !AppConfig.songs.contains(song)) {
                // A remote song becomes local by copying its mp3 name, mp3 URL and cover URL into
                // the local fields; the copied mp3 URL equals the remote getFileUrl, so getView
                // still finds the same downloadTasks key for it afterwards.
                if (!song.isLocalBean()) {
                    song.setLocalBean(true);
                    song.setMp3_file_name(song.getMp3_url()
                            .getFilename());
                    song.setMp3_file_url(song.getMp3_url()
                            .getFileUrl());
                    // A missing image_1 becomes an empty cover URL, which getView treats as no
                    // cover.
                    song.setImage_1_url(song.getImage_1() == null ? ""
                            : song.getImage_1().getFileUrl());
                }
                AppConfig.songs.add(song);
                // Database writes share AppContext.lock; the DAO is opened and closed inside the
                // block.
                synchronized (AppContext.lock) {
                    SongDao dao = new SongDao(adapter.context, false);
                    dao.saveSong(song);
                    dao.close();
                }
            }
            // Tells other screens to reload their lists, then redraws this one so the cell reads
            // the new task state.
            Intent i = new Intent("action_refresh_list");
            adapter.context.sendBroadcast(i);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        // Two songs per row, rounding up: 5 songs give 5/2+1 = 3 rows, 4 give 2, an empty list
        // gives 0.
        if (songs.size() % 2 == 0) {
            return songs.size() / 2;
        } else {
            return songs.size() / 2 + 1;
        }
    }

    /**
     * Indexes the flat song list directly, so an out-of-range position gives null rather than an
     * exception.
     */
    @Override
    public Object getItem(int position) {
        return getSong(position);
    }

    /**
     * Ids are positions, so they do not follow a song when the list changes.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Sizes the cell views from fixed design numbers run through ScreenScale.toScreenPixels; it is
     * called once per inflated row, since no value depends on the song.
     */
    private static void applyItemSizes(SongItemViewHolder holder) {
        RelativeLayout.LayoutParams leftIcon = (RelativeLayout.LayoutParams) holder.leftImage.getLayoutParams();
        // Cover and action container of a cell share one size and the same margins.
        leftIcon.width = ScreenScale.toScreenPixels(300);
        leftIcon.height = ScreenScale.toScreenPixels(300);
        leftIcon.rightMargin = ScreenScale.toScreenPixels(30);
        leftIcon.topMargin = ScreenScale.toScreenPixels(30);

        RelativeLayout.LayoutParams rightIcon = (RelativeLayout.LayoutParams) holder.rightImage.getLayoutParams();
        rightIcon.width = ScreenScale.toScreenPixels(300);
        rightIcon.height = ScreenScale.toScreenPixels(300);
        rightIcon.leftMargin = ScreenScale.toScreenPixels(30);
        rightIcon.topMargin = ScreenScale.toScreenPixels(30);

        RelativeLayout.LayoutParams leftActionContainer = (RelativeLayout.LayoutParams) holder.leftActionContainer.getLayoutParams();
        leftActionContainer.width = ScreenScale.toScreenPixels(300);
        leftActionContainer.height = ScreenScale.toScreenPixels(300);
        leftActionContainer.rightMargin = ScreenScale.toScreenPixels(30);
        leftActionContainer.topMargin = ScreenScale.toScreenPixels(30);

        RelativeLayout.LayoutParams rightActionContainer = (RelativeLayout.LayoutParams) holder.rightActionContainer.getLayoutParams();
        rightActionContainer.width = ScreenScale.toScreenPixels(300);
        rightActionContainer.height = ScreenScale.toScreenPixels(300);
        rightActionContainer.leftMargin = ScreenScale.toScreenPixels(30);
        rightActionContainer.topMargin = ScreenScale.toScreenPixels(30);

        RelativeLayout.LayoutParams leftTitle = (RelativeLayout.LayoutParams) holder.leftTitle.getLayoutParams();
        leftTitle.width = ScreenScale.toScreenPixels(300);
        holder.leftTitle.setTextSize(ScreenScale.toScreenPixels(26));
        holder.leftTitle.setPadding(0, ScreenScale.toScreenPixels(10), 0, ScreenScale.toScreenPixels(10));

        RelativeLayout.LayoutParams rightTitle = (RelativeLayout.LayoutParams) holder.rightTitle.getLayoutParams();
        rightTitle.width = ScreenScale.toScreenPixels(300);
        holder.rightTitle.setTextSize(ScreenScale.toScreenPixels(26));
        holder.rightTitle.setPadding(0, ScreenScale.toScreenPixels(10), 0, ScreenScale.toScreenPixels(10));

        // The action icon inside each container is 64 square, the delete icon below is 60.
        RelativeLayout.LayoutParams leftStatus = (RelativeLayout.LayoutParams) holder.leftAction.getLayoutParams();
        leftStatus.width = ScreenScale.toScreenPixels(64);
        leftStatus.height = ScreenScale.toScreenPixels(64);

        RelativeLayout.LayoutParams rightStatus = (RelativeLayout.LayoutParams) holder.rightAction.getLayoutParams();
        rightStatus.width = ScreenScale.toScreenPixels(64);
        rightStatus.height = ScreenScale.toScreenPixels(64);

        holder.leftSize.setTextSize(ScreenScale.toScreenPixels(26));

        holder.rightSize.setTextSize(ScreenScale.toScreenPixels(26));

        RelativeLayout.LayoutParams leftDelete = (RelativeLayout.LayoutParams) holder.leftDelete.getLayoutParams();
        leftDelete.width = ScreenScale.toScreenPixels(60);
        leftDelete.height = ScreenScale.toScreenPixels(60);

        RelativeLayout.LayoutParams rightDelete = (RelativeLayout.LayoutParams) holder.rightDelete.getLayoutParams();
        rightDelete.width = ScreenScale.toScreenPixels(60);
        rightDelete.height = ScreenScale.toScreenPixels(60);
    }

    /**
     * The song_item layout has to contain each id with the view type cast here, or the cast fails
     * when a row is inflated.
     */
    private static void bindItemViews(SongItemViewHolder holder, View result) {
        holder.contentView = result.findViewById(ViewId.contentview);

        holder.leftContainer = result.findViewById(ViewId.left_container);
        holder.leftImage = (ImageView) result.findViewById(ViewId.left_image);
        holder.leftSize = (MyTextView) result.findViewById(ViewId.left_size);
        holder.leftActionContainer = result.findViewById(ViewId.left_action_container);
        holder.leftProgress = (ProgressView) result.findViewById(ViewId.left_progress);
        holder.leftAction = (ImageView) result.findViewById(ViewId.left_action);
        holder.leftDelete = (ImageView) result.findViewById(ViewId.left_delete);
        holder.leftTitle = (MyTextView) result.findViewById(ViewId.left_title);

        holder.rightContainer = result.findViewById(ViewId.right_container);
        holder.rightImage = (ImageView) result.findViewById(ViewId.right_image);
        holder.rightSize = (MyTextView) result.findViewById(ViewId.right_size);
        holder.rightActionContainer = result.findViewById(ViewId.right_action_container);
        holder.rightProgress = (ProgressView) result.findViewById(ViewId.right_progress);
        holder.rightAction = (ImageView) result.findViewById(ViewId.right_action);
        holder.rightDelete = (ImageView) result.findViewById(ViewId.right_delete);
        holder.rightTitle = (MyTextView) result.findViewById(ViewId.right_title);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // No list means no row view at all.
        if (songs == null) {
            return null;
        }
        SongItemViewHolder holder;
        View result = null;

        // A recycled view is reused only when it carries a holder tag; otherwise a row is
        // inflated, bound and sized once, and its holder stored as the tag so later rebinds skip
        // the lookups.
        if (convertView == null || convertView.getTag() == null) {
            holder = new SongItemViewHolder();
            result = inflater.inflate(LayoutId.song_item, null);
            bindItemViews(holder, result);
            applyItemSizes(holder);
            result.setTag(holder);
        } else {
            result = convertView;
            holder = (SongItemViewHolder) result.getTag();
            if (holder == null) {
                holder = new SongItemViewHolder();
                result = inflater.inflate(LayoutId.song_item, null);
                bindItemViews(holder, result);
                applyItemSizes(holder);
                result.setTag(holder);
            }
        }

        // Row p shows songs 2p and 2p+1: row 2 shows indices 4 and 5, and with 5 songs song2 is
        // null so the right cell turns INVISIBLE, keeping its space.
        final int leftPos = position * 2;

        int rightPos = leftPos + 1;

        Song song = getSong(leftPos);
        Song song2 = getSong(rightPos);

        if (song != null) {
            holder.leftContainer.setVisibility(View.VISIBLE);
            // Local songs hold the cover URL in image_1_url; remote ones read image_1's file URL,
            // or empty when there is no image.
            String tmp = "";
            if (song.isLocalBean()) {
                tmp = song.getImage_1_url();
            } else {
                tmp = song.getImage_1() == null ? "" : song.getImage_1().getFileUrl();
            }
            // Clearing first keeps a recycled row from showing the previous song's cover while the
            // new one loads.
            holder.leftImage.setBackgroundDrawable(null);
            // The recycled row's tag goes too, so a late callback for its cover finds no view.
            holder.leftImage.setTag(null);
            if (tmp != null && !"".equals(tmp)) {
                // The URL is the tag CoverLoadCallback searches for and also the path handed to
                // loadBitmap.
                holder.leftImage.setTag(tmp);
                Bitmap cache = loadBitmap(tmp, tmp);
                if (cache != null && !cache.isRecycled()) {
                    // Medium density matches CoverLoadCallback, so a cover looks the same whether
                    // drawn now or on callback.
                    cache.setDensity(DisplayMetrics.DENSITY_MEDIUM);
                    BitmapDrawable background = new BitmapDrawable(cache);
                    holder.leftImage.setBackgroundDrawable(background);
                }
            }
            // The title comes from the local file name or, for remote songs, the mp3 URL's file
            // name; the same name is passed to the listeners and is the file name a download
            // writes under AppConfig.downloadDir.
            String songName = "";
            if (song.isLocalBean()) {
                songName = song.getMp3_file_name();
            } else {
                songName = song.getMp3_url().getFilename();
            }
            // Strips the extension from the file name; a name without a '.' is shown whole.
            holder.leftTitle.setText(songName.replaceFirst("\\.[^.]*$", ""));
            // Only exactly 100 counts as done; the progress view gets the value truncated to int.
            float progress = song.getDownloadPercent();

            // This URL is the downloadTasks key and is what the pause, download and delete
            // listeners receive.
            String path = song.isLocalBean() ? song.getMp3_file_url()
                    : song.getMp3_url().getFileUrl();

            holder.leftProgress.setProgress((int) progress);
            if (progress == 100) {
                holder.leftSize.setText("");
                holder.leftAction
                        .setImageResource(DrawableResIds.download_action_play);
                holder.leftContainer
                        .setOnClickListener(new PlayClickListener2(this, song));
            } else {
                // Size is printed as stored with an MB suffix.
                holder.leftSize.setText(song.getSize() + "MB");

                // No registered task counts as not downloading, so the download action is offered.
                boolean isDownloading = false;
                DownloadTask dt = AppConfig.downloadTasks.get(path);
                if (dt != null) {
                    isDownloading = dt.isDownloading();
                }

                if (isDownloading) {
                    holder.leftAction
                            .setImageResource(DrawableResIds.download_action_pause);
                    holder.leftContainer.setOnClickListener(new PauseClickListener2(
                            this, path, songName));
                }

                // Paused and never started tasks fall here; DownloadClickListener3 then reuses or
                // creates the task through startDownload.
                if (!isDownloading) {
                    holder.leftAction
                            .setImageResource(DrawableResIds.download_action_download);
                    holder.leftContainer.setOnClickListener(new DownloadClickListener3(
                            this, path, songName, song));
                }
            }

            // Only local songs can be deleted; the listener receives the same path and name as the
            // download action.
            if (song.isLocalBean()) {
                holder.leftDelete.setVisibility(View.VISIBLE);
                holder.leftDelete.setOnClickListener(new DeleteSongPromptListener(
                        this, path, songName, song));
            } else {
                holder.leftDelete.setVisibility(View.GONE);
            }

            // Must stay after the code above, since it overwrites the container listener and the
            // delete visibility set there.
            if (editMode) {
                holder.leftDelete.setVisibility(View.GONE);
                holder.leftContainer
                        .setOnClickListener(new PickSongListener(this, song));
            }
        } else {
            // unvisible it
            holder.leftContainer.setVisibility(View.INVISIBLE);
        }

        // The right cell runs the same steps for song2, but with its own listener classes for
        // play, pause, download, delete and select.
        if (song2 != null) {
            holder.rightContainer.setVisibility(View.VISIBLE);
            String tmp = "";
            if (song2.isLocalBean()) {
                tmp = song2.getImage_1_url();
            } else {
                tmp = song2.getImage_1() == null ? "" : song2.getImage_1().getFileUrl();
            }
            holder.rightImage.setBackgroundDrawable(null);
            // Cleared so a late cover for the row's previous song finds no view.
            holder.rightImage.setTag(null);
            if (tmp != null && !"".equals(tmp)) {
                holder.rightImage.setTag(tmp);
                Bitmap cache = loadBitmap(tmp, tmp);
                if (cache != null && !cache.isRecycled()) {
                    cache.setDensity(DisplayMetrics.DENSITY_MEDIUM);
                    BitmapDrawable background = new BitmapDrawable(cache);
                    holder.rightImage.setBackgroundDrawable(background);
                }
            }
            String songName = "";
            if (song2.isLocalBean()) {
                songName = song2.getMp3_file_name();
            } else {
                songName = song2.getMp3_url().getFilename();
            }
            // Extension stripped as for the left title: "track.mp3" shows as "track", "a.b.mp3" as
            // "a.b".
            holder.rightTitle.setText(songName.replaceFirst("\\.[^.]*$", ""));
            float progress = song2.getDownloadPercent();

            String path = song2.isLocalBean() ? song2.getMp3_file_url()
                    : song2.getMp3_url().getFileUrl();

            holder.rightProgress.setProgress((int) progress);
            if (progress == 100) {
                holder.rightSize.setText("");
                holder.rightAction
                        .setImageResource(DrawableResIds.download_action_play);
                holder.rightContainer.setOnClickListener(new PlaySongListener(this,
                        song2));
            } else {
                holder.rightSize.setText(song2.getSize() + "MB");

                boolean isDownloading = false;
                DownloadTask dt = AppConfig.downloadTasks.get(path);
                if (dt != null) {
                    isDownloading = dt.isDownloading();
                }

                if (isDownloading) {
                    holder.rightAction
                            .setImageResource(DrawableResIds.download_action_pause);
                    holder.rightContainer.setOnClickListener(new PauseDownloadListener(
                            this, path, songName));
                }

                if (!isDownloading) {
                    holder.rightAction
                            .setImageResource(DrawableResIds.download_action_download);
                    holder.rightContainer.setOnClickListener(new DownloadClickListener(
                            this, path, songName, song2));
                }
            }

            if (song2.isLocalBean()) {
                holder.rightDelete.setVisibility(View.VISIBLE);
                holder.rightDelete
                        .setOnClickListener(new DeleteSongDialogListener(this,
                                path, songName, song2));
            } else {
                holder.rightDelete.setVisibility(View.GONE);
            }

            if (editMode) {
                holder.rightDelete.setVisibility(View.GONE);
                // In edit mode a tap returns song2 to the calling screen instead of acting on its
                // download.
                holder.rightContainer.setOnClickListener(new SelectClickListener2(
                        this, song2));
            }
        } else {
            // unvisible it
            holder.rightContainer.setVisibility(View.INVISIBLE);
        }

        // Either the recycled convertView or the newly inflated row.
        return result;
    }

}
