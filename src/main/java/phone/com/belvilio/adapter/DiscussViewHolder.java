/*
 * Caches the views of one comment row as the row's tag, so they are looked up only once.
 */
package phone.com.belvilio.adapter;

import android.view.View;

import phone.com.belvilio.view.MyTextView;

final class DiscussViewHolder {
	View titleLayout;
	MyTextView usernameText;
	MyTextView dateText;
	MyTextView commentText;
	View container;
}
