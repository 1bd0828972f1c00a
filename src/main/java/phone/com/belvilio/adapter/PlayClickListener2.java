/*
 * Opens PlayAct for a song, passing its object id, and runs the push_left_in and stand transition
 * on the hosting Activity.
 */
package phone.com.belvilio.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.resource.AnimResIds;
import phone.com.belvilio.act.PlayAct;
import phone.com.belvilio.bean.Song;

final class PlayClickListener2 implements View.OnClickListener {
    final SongListAdapter2 adapter;
    private final Song song;

    PlayClickListener2(SongListAdapter2 adapter, Song song) {
        this.adapter = adapter;
        this.song = song;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(adapter.context, PlayAct.class);
        // The key is Song.class.toString(), which is "class " plus the fully qualified name, so
        // the reading side has to use the same expression.
        intent.putExtra(Song.class.toString(), song.getObjectId());
        ((Activity) adapter.context).startActivity(intent);
        ((Activity) adapter.context).overridePendingTransition(
                AnimResIds.push_left_in, AnimResIds.stand);
    }
}
