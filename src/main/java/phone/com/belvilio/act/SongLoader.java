/*
 * Prepares the play screen. It registers a PlayCompleteListener on the shared AudioPlayer, loads
 * the finished songs under AppContext.lock and picks the song whose object id equals songIdExtra.
 * It then posts a PlayStartRunnable to the activity's handler.
 */
package phone.com.belvilio.act;

import com.belvilio.mmutils.AppContext;
import com.belvilio.mmutils.AudioPlayer;
import phone.com.belvilio.bean.Song;
import phone.com.belvilio.c.SongDao;

final class SongLoader implements Runnable {
    final PlayAct activity;

    SongLoader(PlayAct playAct) {
        this.activity = playAct;
    }

    @Override
    public final void run() {
        // The listener is set before any early return, so completion handling is in place even
        // when no songs load.
        AudioPlayer.getInstance().listener = new PlayCompleteListener(this);

        SongDao songDao;
        synchronized (AppContext.lock) {
            songDao = new SongDao(this.activity, true);
            this.activity.songList = songDao.getFinishedSongs();
            songDao.close();
        }
        if (this.activity.songList == null || this.activity.songList.isEmpty()) {
            return;
        }
        for (int i = 0; i < this.activity.songList.size(); i++) {
            Song song = this.activity.songList.get(i);
            if (song.getObjectId().equals(this.activity.songIdExtra)) {
                this.activity.currentSong = song;
                break;
            }
        }
        // If no id matched, currentSong keeps its earlier value, and a non-null earlier value is
        // still posted.
        if (this.activity.currentSong != null) {
            this.activity.handler.post(new PlayStartRunnable(this));
        }
    }
}
