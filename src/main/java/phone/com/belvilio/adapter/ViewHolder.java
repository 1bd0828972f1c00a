/*
 * Holds one row's child views, filled once by SongListAdapter.bindViews and kept as the row's tag,
 * so a recycled row is updated without new lookups.
 */
package phone.com.belvilio.adapter;

import android.view.View;
import android.widget.ImageView;

import phone.com.belvilio.view.MyTextView;
import phone.com.belvilio.view.ProgressView;

final class ViewHolder {
	// left
	View leftContainer;
	ImageView leftImage;
	MyTextView leftSize;
	View leftActionContainer;
	ProgressView leftProgress;
	ImageView leftAction;
	ImageView leftDelete;
	MyTextView leftTitle;

	View contentView;
}
