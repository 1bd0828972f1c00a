/*
 * Implemented by the activity behind DiscussAdapter, and called when the load-more row is tapped.
 */
package phone.com.belvilio.adapter;

public interface DiscussMoreCallback {
	public void onMoreClick();
}
