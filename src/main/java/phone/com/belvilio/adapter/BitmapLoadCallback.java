/*
 * Shows a cover bitmap that loads after its row was drawn: the image view is found by the
 * cover-URL tag that SongListAdapter.getView set on it, and the bitmap becomes that view's
 * background.
 */
package phone.com.belvilio.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import com.belvilio.mmutils.BitmapCallback;

final class BitmapLoadCallback implements BitmapCallback {

	private final String filename;
	final SongListAdapter adapter;

	BitmapLoadCallback(final SongListAdapter adapter, final String filename) {
		this.adapter = adapter;
		this.filename = filename;
	}

	@Override
	public void onBitmapLoaded(Bitmap bitmap) {
		// A null result means the row now shows another song, whose tag differs, or is no longer
		// in the list; the bitmap is then dropped.
		ImageView view = (ImageView) adapter.listView.findViewWithTag(filename);
		if (view != null && bitmap != null && !bitmap.isRecycled()) {
			bitmap.setDensity(DisplayMetrics.DENSITY_MEDIUM);
			BitmapDrawable bd = new BitmapDrawable(bitmap);
			view.setBackgroundDrawable(bd);
		}
	}

}
