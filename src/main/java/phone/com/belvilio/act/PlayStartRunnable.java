/*
 * Decides whether to start currentSong's downloaded file or only reflect the player's current
 * state, then fills in the title, cover and progress. Playback starts in four cases: there is no
 * player, the player is stopped at position 0 or below, querying the player throws, or
 * AudioPlayer.currentPath names a different file. Starting also posts a notification, switches the
 * button to pause and logs play_song. Every path ends by hiding loadingView and setting ready.
 */
package phone.com.belvilio.act;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import app.resource.DrawableResIds;
import com.analytics.agent.Analytics;
import com.belvilio.mmutils.AudioPlayer;
import java.io.File;
import phone.com.belvilio.b.AppConfig;

/**
 * Runs on the UI thread; it starts or resumes display of currentSong and fills in the title,
 * cover and progress views.
 */
final class PlayStartRunnable implements Runnable {
    final SongLoader loader;

    PlayStartRunnable(SongLoader songLoader) {
        this.loader = songLoader;
    }

    @Override
    public final void run() {
        boolean shouldPlayMusic = false;
        // The file is looked up by name in AppConfig.downloadDir, for example
        // downloadDir/song.mp3.
        String musicPath = AppConfig.downloadDir + File.separator + this.loader.activity.currentSong.getMp3_file_name();
        try {
            // A paused player with a positive position counts as resumable, so it is left alone
            // instead of restarting.
            if (AudioPlayer.getInstance().getPlayer() == null || (!AudioPlayer.getInstance().getPlayer().isPlaying() && AudioPlayer.getInstance().getPlayer().getCurrentPosition() <= 0)) {
                shouldPlayMusic = true;
            }
        } catch (Exception e) {
            shouldPlayMusic = true;
        }
        try {
            // An empty currentPath cannot force a restart here; only a different, non-empty path
            // does.
            if (!TextUtils.isEmpty(AudioPlayer.currentPath) && !AudioPlayer.currentPath.equals(musicPath)) {
                shouldPlayMusic = true;
            }
        } catch (Exception e) {
        }
        if (shouldPlayMusic) {
            AudioPlayer.getInstance().play(musicPath);
            // The file name up to its last dot is the display name, for example "song.mp3" gives
            // "song"; a name with no dot is shown whole.
            this.loader.activity.showNotification(this.loader.activity.currentSong.getMp3_file_name().replaceFirst("\\.[^.]*$", ""), this.loader.activity.currentSong);
            this.loader.activity.playButton.setBackgroundResource(DrawableResIds.widget_pause_button_selector);
            Analytics.onEvent(this.loader.activity, "play_song", this.loader.activity.currentSong.getMp3_file_name());
        } else if (AudioPlayer.getInstance().getPlayer().isPlaying()) {
            this.loader.activity.playButton.setBackgroundResource(DrawableResIds.widget_pause_button_selector);
        } else {
            this.loader.activity.playButton.setBackgroundResource(DrawableResIds.widget_playing_button_selector);
        }
        // The title uses the same dot-stripped name as the notification.
        this.loader.activity.titleBar.setTitle(this.loader.activity.currentSong.getMp3_file_name().replaceFirst("\\.[^.]*$", ""));
        String imageUrl = this.loader.activity.currentSong.getImage_1_url();
        Bitmap bitmap = this.loader.activity.loadBitmap(imageUrl, this.loader.activity.coverImage);
        // A null or recycled bitmap leaves the cover image unchanged.
        if (bitmap != null && !bitmap.isRecycled()) {
            this.loader.activity.coverImage.setImageBitmap(bitmap);
        }
        // restartProgress runs on every path, whether playback was started or not.
        this.loader.activity.restartProgress();
        this.loader.activity.loadingView.setVisibility(View.GONE);
        this.loader.activity.ready = true;
    }
}
