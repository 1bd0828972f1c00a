/*
 * Holds the views of one song-list row. The row has mirrored left and right halves, each with an
 * image, size, title, progress view, action control and delete control.
 */
package phone.com.belvilio.adapter;

import android.view.View;
import android.widget.ImageView;

import phone.com.belvilio.view.MyTextView;
import phone.com.belvilio.view.ProgressView;

final class SongItemViewHolder {
	View contentView;
	View leftContainer;
	View rightContainer;
	ImageView leftImage;
	MyTextView leftSize;
	View leftActionContainer;
	ProgressView leftProgress;
	ImageView leftAction;
	ImageView leftDelete;
	MyTextView rightSize;
	ImageView rightImage;
	MyTextView leftTitle;

	View rightActionContainer;
	ProgressView rightProgress;
	ImageView rightAction;
	ImageView rightDelete;
	MyTextView rightTitle;
}
