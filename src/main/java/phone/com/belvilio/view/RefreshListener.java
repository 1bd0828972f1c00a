package phone.com.belvilio.view;

/**
 * Callback that PullToRefreshListView invokes once when a release past the threshold starts
 * refreshing.
 */
public interface RefreshListener {

	public void onRefresh();
}
