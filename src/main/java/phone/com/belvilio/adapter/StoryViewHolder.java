/*
 * Caches the views of the story row as its tag, filled once when StoryAdapter inflates the row.
 */
package phone.com.belvilio.adapter;

import android.view.View;
import android.widget.ImageView;

import phone.com.belvilio.view.MyTextView;

final class StoryViewHolder {
	View container;
	ImageView image;
	View imageOverlay;
	MyTextView nameText;
	MyTextView summaryText;
	MyTextView detailText;
	MyTextView numText;
	MyTextView authorText;
}
