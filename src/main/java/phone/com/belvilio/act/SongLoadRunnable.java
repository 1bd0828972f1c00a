/*
 * Reloads the finished songs from a SongDao into PlayAct.songList while holding AppContext.lock,
 * and closes the DAO before the lock is released.
 */
package phone.com.belvilio.act;

import com.belvilio.mmutils.AppContext;
import phone.com.belvilio.c.SongDao;

final class SongLoadRunnable implements Runnable {
    final PlayAct activity;

    SongLoadRunnable(PlayAct playAct) {
        this.activity = playAct;
    }

    @Override
    public final void run() {
        synchronized (AppContext.lock) {
            SongDao songDao = new SongDao(this.activity, true);
            this.activity.songList = songDao.getFinishedSongs();
            songDao.close();
        }
    }
}
