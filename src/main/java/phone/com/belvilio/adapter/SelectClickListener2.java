/*
 * Picks a song for the calling screen: it returns the song's object id under the
 * Song.class.toString() key with result code 1591, finishes the hosting Activity and runs the
 * stand and push_right_out transition.
 */
package phone.com.belvilio.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.resource.AnimResIds;
import phone.com.belvilio.bean.Song;

final class SelectClickListener2 implements View.OnClickListener {
    final SongListAdapter2 adapter;
    private final Song song;

    SelectClickListener2(SongListAdapter2 adapter, Song song) {
        this.adapter = adapter;
        this.song = song;
    }

    @Override
    public final void onClick(View view) {
        // A bare Intent that only carries the result data back to the caller.
        Intent intent = new Intent();
        intent.putExtra(Song.class.toString(), song.getObjectId());
        ((Activity) adapter.context).setResult(1591, intent);
        ((Activity) adapter.context).finish();
        ((Activity) adapter.context).overridePendingTransition(
                AnimResIds.stand, AnimResIds.push_right_out);
    }
}
