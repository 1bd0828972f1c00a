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
    final SongLoader activity;

    PlayStartRunnable(SongLoader songLoader) {
        this.activity = songLoader;
    }

    @Override
    public final void run() {
        boolean shouldPlayMusic = false;
        String musicPath = AppConfig.downloadDir + File.separator + this.activity.activity.currentSong.getMp3_file_name();
        try {
            // A new start is needed when there is no player, or when it is idle at position 0; a
            // paused track with progress is left alone.
            if (AudioPlayer.getInstance().getPlayer() == null || (!AudioPlayer.getInstance().getPlayer().isPlaying() && AudioPlayer.getInstance().getPlayer().getCurrentPosition() <= 0)) {
                shouldPlayMusic = true;
            }
        } catch (Exception e) {
            // Any player query that throws is treated as a player that needs a fresh start.
            shouldPlayMusic = true;
        }
        try {
            // A different file already loaded always forces a restart on this song, even if the
            // earlier one is still playing.
            if (!TextUtils.isEmpty(AudioPlayer.currentPath) && !AudioPlayer.currentPath.equals(musicPath)) {
                shouldPlayMusic = true;
            }
        } catch (Exception e) {
        }
        if (shouldPlayMusic) {
            AudioPlayer.getInstance().play(musicPath);
            // The file name up to its last dot is the display name, for example "song.mp3" gives
            // "song"; a name with no dot is shown whole.
            this.activity.activity.showNotification(this.activity.activity.currentSong.getMp3_file_name().replaceFirst("\\.[^.]*$", ""), this.activity.activity.currentSong);
            this.activity.activity.playButton.setBackgroundResource(DrawableResIds.widget_pause_button_selector);
            Analytics.onEvent(this.activity.activity, "play_song", this.activity.activity.currentSong.getMp3_file_name());
        } else if (AudioPlayer.getInstance().getPlayer().isPlaying()) {
            this.activity.activity.playButton.setBackgroundResource(DrawableResIds.widget_pause_button_selector);
        } else {
            this.activity.activity.playButton.setBackgroundResource(DrawableResIds.widget_playing_button_selector);
        }
        this.activity.activity.titleBar.setTitle(this.activity.activity.currentSong.getMp3_file_name().replaceFirst("\\.[^.]*$", ""));
        String imageUrl = this.activity.activity.currentSong.getImage_1_url();
        Bitmap bitmap = this.activity.activity.loadBitmap(imageUrl, this.activity.activity.coverImage);
        // A recycled bitmap is skipped because drawing it would throw.
        if (bitmap != null && !bitmap.isRecycled()) {
            this.activity.activity.coverImage.setImageBitmap(bitmap);
        }
        this.activity.activity.restartProgress();
        this.activity.activity.loadingView.setVisibility(View.GONE);
        this.activity.activity.ready = true;
    }
}
