/*
 * Delivers a loaded cover bitmap to the list: the ImageView is looked up in the adapter's listView
 * by the tag it got when the cover was requested, and the bitmap becomes its background at medium
 * density.
 */
package phone.com.belvilio.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import com.belvilio.mmutils.BitmapCallback;

final class CoverLoadCallback implements BitmapCallback {
    final SongListAdapter2 adapter;
    private final String tag;

    CoverLoadCallback(SongListAdapter2 adapter, String tag) {
        this.adapter = adapter;
        this.tag = tag;
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        // Null when no view in the list still carries this tag, for example after its row was
        // rebound to another cover.
        ImageView imageview = (ImageView) adapter.listView.findViewWithTag(
                tag);
        if (imageview != null && bitmap != null && !bitmap.isRecycled()) {
            bitmap.setDensity(DisplayMetrics.DENSITY_MEDIUM);
            BitmapDrawable background = new BitmapDrawable(bitmap);
            imageview.setBackgroundDrawable(background);
        }
    }
}
