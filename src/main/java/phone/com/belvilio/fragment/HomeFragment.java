/*
 * Song list screen that shows either finished songs (playlist mode) or all songs. It reads them
 * through SongDao on a background thread and applies the results through runnables posted to its
 * handler. onStart calls onStartLoad, which starts a thread running loadSongs, and pull-to-refresh
 * runs the same load through LoadSongsTask. The views are looked up in setupTitleShadow, which
 * BaseFragment calls from onActivityCreated, before the fragment starts. A receiver registered in
 * onCreateView and removed in onDestroyView keeps the shared AppConfig.songs list and the list
 * display in step with download, refresh, error and delete broadcasts.
 */
package phone.com.belvilio.fragment;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;

import app.resource.LayoutId;
import app.resource.StringIds;
import app.resource.ViewId;
import com.belvilio.mmutils.AppContext;
import com.stats.agent.Analytics;
import phone.com.belvilio.adapter.SongListAdapter;
import phone.com.belvilio.bean.Song;
import phone.com.belvilio.b.AppConfig;
import phone.com.belvilio.c.SongDao;
import phone.com.belvilio.merge.TitleBar;
import phone.com.belvilio.view.MyTextView;
import phone.com.belvilio.view.PullToRefreshListView;

public final class HomeFragment extends BaseFragment {

    /**
     * Picks finished songs or all songs, the title text, back mode and the analytics page name,
     * and it must be set before setupTitleShadow runs.
     */
    public boolean isPlaylist = false;
    PullToRefreshListView listView;
    private TitleBar titleBar;
    /**
     * Separate from BaseFragment's private handler. Every view change from loadSongs is posted
     * here, and the posted runnables run in the order they were posted.
     */
    Handler handler = new Handler();
    boolean isLoaded = false;
    MyTextView emptyView;
    LinearLayout loadingView;
    /**
     * Stays null until the first load builds it, which is why HomeReceiver checks it before every
     * redraw.
     */
    SongListAdapter songAdapter;

    /**
     * Created with the fragment but registered only from onCreateView until onDestroyView.
     */
    BroadcastReceiver downloadReceiver = new HomeReceiver(this);

    // Reads the songs from the database on the calling thread and posts the view updates to the handler.
    static void loadSongs(HomeFragment fragment) {
        // Posted first, so the loading indicator shows before any of the result runnables below
        // run.
        fragment.handler.post(new ShowLoadingRunnable(fragment));
        if (fragment.isPlaylist) {
            ArrayList<Song> songs;
            // Holding AppContext.lock keeps this open, read and close sequence from interleaving
            // with other code that locks on the same object.
            synchronized (AppContext.lock) {
                SongDao dao = new SongDao(fragment.activity, true);
                songs = dao.getFinishedSongs();
                dao.close();
            }
            // A null result builds no new adapter, so the list keeps whatever adapter it had
            // before.
            if (songs != null) {
                // Playlist mode builds a fresh adapter in select mode on every load rather than
                // reusing the old one.
                fragment.songAdapter = new SongListAdapter(songs,
                        fragment.activity, fragment.handler, fragment.listView);
                fragment.songAdapter.enableSelectMode();
                fragment.handler.post(new ApplyListRunnable(
                        fragment));
            }
            // Both null and empty results show the empty message. For example, a list of 0 songs
            // still gets an adapter above and then ShowEmptyViewAfterLoad.
            if (songs != null && (songs.isEmpty() == false)) {
                fragment.handler
                        .post(new HideEmptyViewAfterLoad(
                                fragment));
            } else {
                fragment.handler.post(new ShowEmptyViewAfterLoad(
                        fragment));
            }
        } else {

            synchronized (AppContext.lock) {
                SongDao dao = new SongDao(fragment.activity, true);
                // Replaces the shared static list that HomeReceiver later edits in place.
                AppConfig.songs = dao.getAllSongs();
                dao.close();
            }
            if (AppConfig.songs != null) {
                // UpdateListRunnable reads AppConfig.songs when it runs, not when it is posted, so
                // it sees any later replacement.
                fragment.handler.post(new UpdateListRunnable(fragment));
            }

            if ((AppConfig.songs != null)
                    && (AppConfig.songs.isEmpty() == false)) {
                fragment.handler.post(new HideEmptyViewTask(
                        fragment));
            } else {
                fragment.handler.post(new ShowEmptyViewTask(fragment));
            }
        }
    }

    @Override
    protected final void onViewCreated() {
        // listView was assigned in setupTitleShadow, which BaseFragment calls before this hook, so
        // it is non-null here.
        listView.setOnRefreshListener(new RefreshListener(this));
    }

    @Override
    protected final void onDataReady() {
        super.onDataReady();
    }

    /**
     * Overrides the base hook to fetch every view that loadSongs and the runnables use, after the
     * base shadow sizing.
     */
    @Override
    protected final void setupTitleShadow() {
        super.setupTitleShadow();
        titleBar = ((TitleBar) rootView.findViewById(ViewId.title));
        titleBar.adjustLayout();
        titleBar.setListener(new TitleBarListener(this));
        // Playlist mode gets a back button, which TitleBarListener.onLeftClick handles.
        if (isPlaylist) {
            titleBar.setTitle(AppConfig.context.getString(StringIds.playlist));
            titleBar.setBackMode();
        } else {
            titleBar.setTitle(AppConfig.context.getString(StringIds.more_songs));
        }
        listView = ((PullToRefreshListView) rootView
                .findViewById(ViewId.listview));
        listView.setDividerHeight(0);
        listView.initHeaderView();
        loadingView = ((LinearLayout) rootView.findViewById(ViewId.loading));
        emptyView = ((MyTextView) rootView.findViewById(ViewId.nodata));
    }

    @Override
    protected final void onStartLoad() {
        // Every call starts a new thread, and onStart calls this on each start, so the list
        // reloads whenever the fragment comes back into view.
        super.onStartLoad();
        // The database read runs off the main thread, and loadSongs posts every view change back
        // through the fragment's handler.
        new Thread(new LoadSongsRunnable(this)).start();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode,
                                       Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater,
                                   ViewGroup container, Bundle savedInstanceState) {
        // Does not call super, so fragment_home replaces the base fragment_model layout.
        activity = getActivity();
        rootView = inflater.inflate(LayoutId.fragment_home, null);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action_download");
        intentFilter.addAction("action_refresh_list");
        intentFilter.addAction("action_download_error");
        intentFilter.addAction("action_delete_item");
        // Registered on the activity once per view creation, which matches the one unregister in
        // onDestroyView.
        activity.registerReceiver(downloadReceiver, intentFilter);
        return rootView;
    }

    @Override
    public final void onDestroyView() {
        activity.unregisterReceiver(downloadReceiver);
        super.onDestroyView();
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (isPlaylist) {
            // The two modes report different page names, and each must match its onPageStart call
            // in onResume.
            Analytics.onPageEnd("HomeAct");
        } else {
            Analytics.onPageEnd("HomeFragment");
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (isPlaylist) {
            Analytics.onPageStart("HomeAct");
        } else {
            Analytics.onPageStart("HomeFragment");
        }
    }

    @Override
    public final void onStart() {
        // The load starts before super.onStart, on a background thread.
        onStartLoad();
        super.onStart();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

}
