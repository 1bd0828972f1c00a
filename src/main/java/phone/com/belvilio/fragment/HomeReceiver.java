/*
 * Applies broadcast events to the shared AppConfig.songs list and the owning HomeFragment's list.
 * Progress events set the matching song's download percent and, at 100, drop its download task.
 * Refresh redraws the list, an error shows a toast and redraws, and delete removes the matching
 * song and switches the empty view. A song matches when the broadcast URL equals its mp3 file URL
 * if it is local, and the file URL of its mp3_url otherwise.
 */
package phone.com.belvilio.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.resource.StringIds;
import phone.com.belvilio.bean.Song;
import phone.com.belvilio.b.AppConfig;
import phone.com.belvilio.helper.DownloadTask;
import phone.com.belvilio.view.IconToast;

final class HomeReceiver extends BroadcastReceiver {
    HomeReceiver(HomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // These action strings must match the ones added to the filter in
        // HomeFragment.onCreateView.
        if ("action_download".equals(intent.getAction())) {
            // Before the first all-songs load there is no list to update, so the event is dropped.
            if (AppConfig.songs == null) {
                return;
            }
            String url = intent.getStringExtra("data_url");
            // A missing progress extra reads as 0.
            float progress = intent.getFloatExtra("data_progress", 0f);
            DownloadTask task = AppConfig.downloadTasks.get(url);
            // Progress is applied only while a task is tracked for the URL, or for a final 100
            // event even with no task.
            if (task != null || progress == 100f) {
                int size = AppConfig.songs.size();
                // The break below means only the first song with this URL is updated.
                for (int i = 0; i < size; ++i) {
                    Song s = AppConfig.songs.get(i);
                    String songUrl = s.isLocalBean() ? s.getMp3_file_url() :
                            s.getMp3_url().getFileUrl();
                    // The broadcast must carry data_url, since equals is called on it.
                    if (url.equals(songUrl)) {
                        s.setDownloadPercent(progress);
                        // The adapter is null until the first load, and in that case the song's
                        // percent is still stored in the list.
                        if (owner.songAdapter != null) {
                            owner.songAdapter.notifyDataSetChanged();
                            owner.emptyView.setVisibility(View.GONE);
                        }
                        // A finished download gets its record deleted, is cancelled and leaves the
                        // map, so later progress events for the URL pass the check only at 100.
                        if (progress == 100f && task != null) {
                            task.deleteRecord(url);
                            task.cancel();
                            AppConfig.downloadTasks.remove(url);
                        }
                        break;
                    }
                }
            }
        } else if ("action_refresh_list".equals(intent.getAction())) {
            if (owner.songAdapter != null) {
                owner.songAdapter.notifyDataSetChanged();
            }
        } else if ("action_download_error".equals(intent.getAction())) {
            IconToast toast = new IconToast(AppConfig.context, 4);
            toast.setText(AppConfig.context.getString(StringIds.download_error));
            toast.show();
            if (owner.songAdapter != null) {
                owner.songAdapter.notifyDataSetChanged();
            }
        } else if ("action_delete_item".equals(intent.getAction())) {
            if (AppConfig.songs != null) {
                String url = intent.getStringExtra("data_url");
                int size = AppConfig.songs.size();
                for (int i = 0; i < size; ++i) {
                    Song temp = AppConfig.songs.get(i);
                    String songUrl = temp.isLocalBean() ? temp.getMp3_file_url() :
                            temp.getMp3_url().getFileUrl();
                    if (url.equals(songUrl)) {
                        // Removing by index and then breaking avoids reading shifted indices after
                        // the removal.
                        AppConfig.songs.remove(i);
                        if (owner.songAdapter != null) {
                            owner.songAdapter.notifyDataSetChanged();
                        }
                        // The empty message shows once the last song is deleted and hides while
                        // any remain.
                        if (AppConfig.songs == null || AppConfig.songs.isEmpty()) {
                            owner.emptyView.setVisibility(View.VISIBLE);
                        } else {
                            owner.emptyView.setVisibility(View.GONE);
                        }
                        break;
                    }
                }
            }
        }
    }

    final HomeFragment owner;
}
