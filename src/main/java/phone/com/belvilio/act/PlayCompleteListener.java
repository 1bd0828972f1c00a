/*
 * Reacts to a song finishing on the shared AudioPlayer. The play button goes back to its play
 * image, notifications are cancelled, and the stored playmode preference picks what plays next.
 */
package phone.com.belvilio.act;

import app.resource.DrawableResIds;
import com.belvilio.mmutils.AppContext;
import com.belvilio.mmutils.PlaybackListener;

final class PlayCompleteListener implements PlaybackListener {
    final SongLoader loader;

    PlayCompleteListener(SongLoader songLoader) {
        this.loader = songLoader;
    }

    @Override
    public final void onPlaybackComplete() {
        this.loader.activity.playButton.setBackgroundResource(DrawableResIds.widget_playing_button_selector);
        // Any exception from cancelling notifications is swallowed, so the next song is still
        // chosen.
        try {
            this.loader.activity.notificationManager.cancelAll();
        } catch (Exception e) {
        }
        // 0, also the default when unset, calls playNext; 1 calls playRandom; 2 replays
        // currentSong; any other value starts nothing.
        switch (AppContext.instancePrefs.getInt("playmode", 0)) {
            case 0:
                this.loader.activity.playNext();
                break;
            case 1:
                this.loader.activity.playRandom();
                break;
            case 2:
                this.loader.activity.playSong(this.loader.activity.currentSong);
                break;
        }
    }
}
