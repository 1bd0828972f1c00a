/*
 * Row click listener for StoryAdapter. It forwards the tap to the adapter's callback, and does
 * nothing if no callback was supplied.
 */
package phone.com.belvilio.adapter;

import android.view.View;

final class StoryClickListener implements View.OnClickListener {
	final StoryAdapter owner;

	StoryClickListener(StoryAdapter owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		// story click callback
		if (owner.listener != null)
			owner.listener.onStoryClick();
	}

}
