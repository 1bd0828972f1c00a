/*
 * Click listener on DiscussAdapter's load-more row. It forwards the tap to the adapter's callback.
 */
package phone.com.belvilio.adapter;

import android.view.View;

final class DiscussMoreClickListener implements View.OnClickListener {
	final DiscussAdapter owner;

	DiscussMoreClickListener(DiscussAdapter owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.callback.onMoreClick();
	}

}
