/*
 * Receives the cover bitmap that ImageLoader loads for a StoryAdapter row and sets it as the image
 * view's background. It applies the same steps as the immediate path in StoryAdapter.getView.
 */
package phone.com.belvilio.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import com.belvilio.mmutils.BitmapCallback;

final class StoryImageCallback implements BitmapCallback {
	final StoryAdapter owner;
	private final ImageView imageView;

	StoryImageCallback(StoryAdapter owner, ImageView imageView) {
		this.owner = owner;
		this.imageView = imageView;
	}

	@Override
	public void onBitmapLoaded(Bitmap bitmap) {
		// A null view or bitmap, or a recycled bitmap, is ignored, so the view keeps its current
		// background.
		if (imageView != null && bitmap != null && !bitmap.isRecycled()) {
			// The bitmap is marked as 160 dpi before wrapping, as in StoryAdapter.getView.
			bitmap.setDensity(DisplayMetrics.DENSITY_MEDIUM);
			BitmapDrawable d = new BitmapDrawable(bitmap);
			imageView.setBackgroundDrawable(d);
		}
	}

}
