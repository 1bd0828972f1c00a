/*
 * Puts a loaded bitmap into the image view given at construction. It skips a null view, a null
 * bitmap or a recycled bitmap, since a recycled bitmap cannot be drawn.
 */
package phone.com.belvilio.act;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.belvilio.mmutils.BitmapCallback;

final class ImageCallback implements BitmapCallback {

    final PlayAct activity;
    private final ImageView imageView;

    ImageCallback(PlayAct playAct, ImageView imageView) {
        this.activity = playAct;
        this.imageView = imageView;
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        if (this.imageView != null && bitmap != null && !bitmap.isRecycled()) {
            this.imageView.setImageBitmap(bitmap);
        }
    }
}
