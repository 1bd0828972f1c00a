/*
 * Shows the public song list from a Bmob query in a pull-to-refresh list. Loads start from
 * pull-to-refresh, from reconnect events or from onStartLoad. Each load ends in
 * SongsQueryListener, which fills songs and adapter and hides loadingView. DownloadReceiver is
 * registered between onCreateView and onDestroyView and updates rows as downloads progress. Helper
 * classes in this package read and write the package-private fields directly and post UI work
 * through the handler created in the constructor.
 */
package phone.com.belvilio.fragment;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.resource.LayoutId;
import app.resource.StringIds;
import app.resource.ViewId;

import cn.bmob.v3.BmobQuery;

import com.analytics.agent.Analytics;

import java.util.ArrayList;

import phone.com.belvilio.adapter.SongListAdapter2;
import phone.com.belvilio.bean.Song;
import phone.com.belvilio.b.AppConfig;
import phone.com.belvilio.merge.TitleBar;
import phone.com.belvilio.receiver.ConnectivityReceiver;
import phone.com.belvilio.view.PullToRefreshListView;

public final class MoreSongsFragment extends BaseFragment {
	
	/**
	 * Null until the first successful query; every receiver and callback here checks it before
	 * notifying.
	 */
	SongListAdapter2 adapter;
	Handler handler;
	/**
	 * Replaced by each successful query; while null, DownloadReceiver ignores download and delete
	 * broadcasts.
	 */
	ArrayList<Song> songs;
	private TitleBar titleBar;
	LinearLayout loadingView;
	boolean loading;
	PullToRefreshListView listView;
	private ConnectivityReceiver connectivityReceiver;
	BroadcastReceiver receiver;
	
	public MoreSongsFragment() {
		handler = new Handler();
		loading = false;
		// Built once per fragment so the same instance registered in onCreateView can be
		// unregistered in onDestroyView.
		receiver = new DownloadReceiver(this);
	}
	
	@Override
	protected final void onViewCreated() {
		listView.setOnRefreshListener(new LoadTaskStarter(this));
	}

	@Override
	protected final void setupTitleShadow() {
		super.setupTitleShadow();
		titleBar = (TitleBar) rootView.findViewById(ViewId.title);
		titleBar.setTitle(AppConfig.context.getString(StringIds.home));
		titleBar.adjustLayout();
		titleBar.setListener(new MoreSongsTitleListener(this));
		listView = (PullToRefreshListView) rootView.findViewById(ViewId.listview);
		listView.setDividerHeight(0);
		listView.initHeaderView();
		loadingView = (LinearLayout) rootView.findViewById(ViewId.loading);
		rootView.findViewById(ViewId.ad_container);
		new View(this.activity);
	}
	
	@Override
	protected final void onStartLoad() {
		super.onStartLoad();
		try {
			BmobQuery query = new BmobQuery();
			query.setCachePolicy(BmobQuery.CachePolicy.NETWORK_ONLY);
			// The leading minus sorts by top_value descending; only rows with is_public true are
			// requested, at most 1000.
			query.order("-top_value");
			query.addWhereEqualTo("is_public", true);
			query.setLimit(1000);
			query.findObjects(this.activity, new SongsQueryListener(this));
		}
		catch (Exception e) {
			
		}
	}
	
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		this.activity = getActivity();
		this.rootView = inflater.inflate(LayoutId.fragment_more_songs, null);
		IntentFilter intentFilter = new IntentFilter();
	    intentFilter.addAction("action_download");
	    intentFilter.addAction("action_refresh_list");
	    intentFilter.addAction("action_download_error");
	    intentFilter.addAction("action_delete_item");
	    // Must be paired with the unregisterReceiver call in onDestroyView, which expects this
	    // registration to have happened.
	    this.activity.registerReceiver(this.receiver, intentFilter);
		return this.rootView;
	}
	
	@Override
	public final void onDestroyView() {
		this.activity.unregisterReceiver(this.receiver);
		super.onDestroyView();
	}
	
	public final void onPause() {
		super.onPause();
		Analytics.onPageEnd("MoreSongsFragment");
	}

	public final void onResume() {
		super.onResume();
		Analytics.onPageStart("MoreSongsFragment");
	}

	@Override
	public final void onStart() {
		if (connectivityReceiver == null) {
			connectivityReceiver = new ConnectivityReceiver(getActivity());
		}
		connectivityReceiver.register();
		// The receiver object is reused across start and stop, but a new ReconnectListener is set
		// on every start.
		connectivityReceiver.setListener(new ReconnectListener(this));
		super.onStart();
	}

	@Override
	public final void onStop() {
		// Relies on onStart having created connectivityReceiver.
		connectivityReceiver.unregister();
		super.onStop();
	}

}
