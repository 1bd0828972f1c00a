/*
 * Opens the player screen for a fully downloaded song, passing only its object id; adapter.context
 * must be an Activity, because it is cast to start the screen and set the transition.
 */
package phone.com.belvilio.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.resource.AnimResIds;
import phone.com.belvilio.act.PlayAct;
import phone.com.belvilio.bean.Song;

/**
 * 点播
 */
final class PlayClickListener implements android.view.View.OnClickListener {

	private final Song song;
	final SongListAdapter adapter;

	PlayClickListener(final SongListAdapter adapter, final Song song) {
		this.adapter = adapter;
		this.song = song;
	}

	@Override
	public void onClick(View v) {
		// 跳转到播放界面
		Intent intent = new Intent(adapter.context, PlayAct.class);
		// The key is the string form of the Song class, so PlayAct has to read the id under that
		// same key.
		intent.putExtra(Song.class.toString(), song.getObjectId());

		((Activity) adapter.context).startActivity(intent);
		((Activity) adapter.context).overridePendingTransition(AnimResIds.push_left_in, AnimResIds.stand);

	}
}
