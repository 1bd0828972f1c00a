/*
 * Tap handler used when the song list is opened to choose a song. It returns the chosen song's
 * objectId to the calling activity and closes the list with a slide-out animation.
 */
package phone.com.belvilio.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.resource.AnimResIds;
import phone.com.belvilio.bean.Song;

final class PickSongListener implements View.OnClickListener {
	final SongListAdapter2 owner;
	private final Song song;

	PickSongListener(SongListAdapter2 owner, Song song) {
		this.owner = owner;
		this.song = song;
	}

	@Override
	public void onClick(View v) {
		// return the chosen song's objectId to the calling activity
		Intent intent = new Intent();
		// The key is Song.class.toString(), so the caller must read the extra under that same
		// string.
		intent.putExtra(Song.class.toString(), song.getObjectId());
		((Activity) owner.context).setResult(1591,
				intent);

		((Activity) owner.context).finish();
		((Activity) owner.context).overridePendingTransition(AnimResIds.stand,
				AnimResIds.push_right_out);
	}

}
