/*
 * Opens PlayAct for the tapped song, passing its objectId under the key Song.class.toString(). The
 * new screen slides in from the left.
 */
package phone.com.belvilio.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.resource.AnimResIds;
import phone.com.belvilio.act.PlayAct;
import phone.com.belvilio.bean.Song;

final class PlaySongListener implements View.OnClickListener {
    final SongListAdapter2 owner;
    private final Song song;

    PlaySongListener(SongListAdapter2 owner, Song song) {
        this.owner = owner;
        this.song = song;
    }

    @Override
	public void onClick(View v) {
		// The adapter's context is cast to Activity below, so it must be one for the transition to
		// work.
		Intent i = new Intent(owner.context, PlayAct.class);
		i.putExtra(Song.class.toString(), song.getObjectId());
		((Activity) owner.context).startActivity(i);
		((Activity) owner.context).overridePendingTransition(
				AnimResIds.push_left_in, AnimResIds.stand);
	}

}
