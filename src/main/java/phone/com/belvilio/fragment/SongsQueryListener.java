/*
 * Receives the outcome of the fragment's Bmob song query. An error or a null list shows a
 * busy-server toast. A success stores the list and flags songs already saved locally by matching
 * file names from SongDao. It then builds or refreshes the adapter. Every path resets loading and
 * hides loadingView.
 */
package phone.com.belvilio.fragment;

import android.view.View;

import cn.bmob.v3.listener.FindListener;

import java.util.ArrayList;
import java.util.List;

import app.resource.StringIds;
import com.belvilio.mmutils.AppContext;

import phone.com.belvilio.adapter.SongListAdapter2;
import phone.com.belvilio.bean.Song;
import phone.com.belvilio.b.AppConfig;
import phone.com.belvilio.c.SongDao;
import phone.com.belvilio.view.IconToast;

final class SongsQueryListener implements FindListener<Song> {

	final MoreSongsFragment owner;
	
	SongsQueryListener(MoreSongsFragment owner) {
		this.owner = owner;
	}

	@Override
	public final void onError(String error) {
		IconToast toast = new IconToast(AppConfig.context, 4);
		toast.setText(AppConfig.context.getString(StringIds.current_is_service_is_busy));
		toast.show();
		owner.loading = false;
		owner.loadingView.setVisibility(View.GONE);
	}
	
	@Override
	public final void onSuccess(List<Song> songs) {
		// A null result is handled like a busy server.
		if (songs == null)
		{
			IconToast toast = new IconToast(AppConfig.context, 4);
			toast.setText(AppConfig.context.getString(StringIds.current_is_service_is_busy));
			toast.show();
			owner.loading = false;
			owner.loadingView.setVisibility(View.GONE);
			return;
		}
		owner.songs = ((ArrayList)songs);
		// Mark songs that are already stored locally
		ArrayList<Song> localSongs;
		// SongDao is read under AppContext.lock, the lock clearCache also holds for its database.
		synchronized (AppContext.lock) {
			SongDao dao = new SongDao(owner.activity, true);
			localSongs = dao.getAllSongs();
			dao.close();
		}
		if (localSongs != null) {
			for (int i = 0; i < localSongs.size(); i++) {
				Song song = localSongs.get(i);
				// Each local song is compared with each online one, so a file name that matches
				// several online songs marks all of them.
				for (int j = 0; j < owner.songs.size(); j++) {
					Song songOnline = owner.songs.get(j);
					if (!songOnline.getMp3_url().getFilename().equals(song.getMp3_file_name())) {
						continue;
					}
					// A match copies the stored progress and rewrites the local file fields from
					// the online URL. DownloadReceiver therefore matches these local songs against
					// the same file URL it uses for online ones.
					songOnline.setDownloadPercent(song.getDownloadPercent());
					songOnline.setLocalBean(true);
					songOnline.setMp3_file_name(songOnline.getMp3_url().getFilename());
					songOnline.setMp3_file_url(songOnline.getMp3_url().getFileUrl());
					songOnline.setImage_1_url(songOnline.getImage_1() == null ? "" : songOnline.getImage_1().getFileUrl());
				}
			}
		}
		// The adapter is created and attached only on the first success; later results replace its
		// list and redraw.
		if (owner.adapter == null) {
			owner.adapter = new SongListAdapter2(owner.songs, owner.activity, owner.handler, owner.listView);
			owner.listView.setRefreshAdapter(owner.adapter);
		} else {
			owner.adapter.setSongs(owner.songs);
			owner.adapter.notifyDataSetChanged();
		}
		owner.loading = false;
		owner.loadingView.setVisibility(View.GONE);
	}
	
}
