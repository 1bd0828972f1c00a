package phone.com.belvilio.adapter;

import android.view.View;
import android.widget.ImageView;

import phone.com.belvilio.view.MyTextView;
import phone.com.belvilio.view.ProgressView;

/**
 * Caches the child views of a song row, so findViewById runs only when the row is inflated.
 */
final class SongItemViewHolder {
	View topView;
	View middleView;
	View bottomView;
	ImageView icon;
	MyTextView titleText;
	View progressLayout;
	ProgressView progressBar;
	ImageView statusIcon;
	ImageView actionIcon;
	MyTextView timeText;
	ImageView playIcon;
	MyTextView sizeText;

	View detailLayout;
	ProgressView detailProgress;
	ImageView detailIcon;
	ImageView detailImage;
	MyTextView detailText;
}
