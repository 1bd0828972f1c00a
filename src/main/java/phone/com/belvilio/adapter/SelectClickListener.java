/*
 * In select mode, hands the tapped song's object id back to the calling screen and closes this
 * one; adapter.context must be an Activity.
 */
package phone.com.belvilio.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.resource.AnimResIds;
import phone.com.belvilio.bean.Song;

/**
 * 选择歌曲
 */
final class SelectClickListener implements android.view.View.OnClickListener {

	private final Song song;
	final SongListAdapter adapter;

	SelectClickListener(final SongListAdapter adapter, final Song song) {
		this.adapter = adapter;
		this.song = song;
	}

	@Override
	public void onClick(View v) {
		// 返回所选歌曲并关闭界面
		Intent returnIntent = new Intent();
		// This uses the same key as PlayClickListener, and the caller has to check for this result
		// code to get the id.
		returnIntent.putExtra(Song.class.toString(), song.getObjectId());
		((Activity) adapter.context).setResult(1591, returnIntent);
		((Activity) adapter.context).finish();
		((Activity) adapter.context).overridePendingTransition(AnimResIds.stand, AnimResIds.push_right_out);

	}
}
