package phone.com.belvilio.act;

import android.widget.SeekBar;

import app.resource.StringIds;
import com.belvilio.mmutils.AudioPlayer;
import phone.com.belvilio.b.AppConfig;
import phone.com.belvilio.view.IconToast;

final class PlaySeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final PlayAct activity;

    PlaySeekBarListener(PlayAct playAct) {
        this.activity = playAct;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Seeks only while the user is dragging, which sets userSeeking, and only once a player
        // exists, so programmatic progress updates never trigger a seek.
        if (this.activity.userSeeking && AudioPlayer.getInstance().getPlayer() != null) {
            // progress is in thousandths of the track length
            long duration = (long) AudioPlayer.getInstance().getPlayer().getDuration() * progress / 1000L;
            AudioPlayer.getInstance().getPlayer().seekTo((int) duration);
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        // While locked, a drag only shows the unlock hint and leaves the periodic progress updates
        // running.
        if (this.activity.locked) {
            IconToast toast = new IconToast(AppConfig.context, 4);
            toast.setText(AppConfig.context.getString(StringIds.action_unlock_tip));
            toast.show();
            return;
        }
        // Stops the periodic progress messages so they do not move the thumb under the user's
        // finger during the drag.
        this.activity.progressHandler.removeMessages(0);
        this.activity.userSeeking = true;
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // Clearing userSeeking first means the updateProgress call below cannot cause a seek, and
        // then the periodic progress messages start again, as a single loop even when a locked
        // drag left them running.
        this.activity.userSeeking = false;
        this.activity.updateProgress();
        this.activity.restartProgress();
    }
}
