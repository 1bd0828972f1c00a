/*
 * Implemented by whoever shows StoryAdapter, and called when the story row is tapped.
 */
package phone.com.belvilio.adapter;

public interface StoryClickCallback {
	public void onStoryClick();
}
