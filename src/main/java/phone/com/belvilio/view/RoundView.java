/*
 * ImageView that draws its image as usual and then, when arcPaint is non-null, a full 360-degree
 * arc over its bounds. Both constructors prepare three opaque, anti-aliased fill paints.
 */
package phone.com.belvilio.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RoundView extends ImageView {

	/**
	 * Each paint is configured identically in both constructors, so a change has to be made in
	 * both.
	 */
	Paint redPaint = new Paint();
	Paint bluePaint;
	Paint greenPaint;
	private Paint arcPaint;

	public RoundView(Context context, AttributeSet attrs) {
		super(context, attrs);
		redPaint.setAntiAlias(true);
		redPaint.setColor(Color.argb(255, 204, 0, 1));
		redPaint.setStyle(Paint.Style.FILL);

		bluePaint = new Paint();
		bluePaint.setAntiAlias(true);
		bluePaint.setColor(Color.argb(255, 56, 153, 222));
		bluePaint.setStyle(Paint.Style.FILL);

		greenPaint = new Paint();
		greenPaint.setAntiAlias(true);
		greenPaint.setColor(Color.argb(255, 36, 145, 52));
		greenPaint.setStyle(Paint.Style.FILL);
	}
	
	public RoundView(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);

		redPaint.setAntiAlias(true);
		redPaint.setColor(Color.argb(255, 204, 0, 1));
		redPaint.setStyle(Paint.Style.FILL);

		bluePaint = new Paint();
		bluePaint.setAntiAlias(true);
		bluePaint.setColor(Color.argb(255, 56, 153, 222));
		bluePaint.setStyle(Paint.Style.FILL);

		greenPaint = new Paint();
		greenPaint.setAntiAlias(true);
		greenPaint.setColor(Color.argb(255, 36, 145, 52));
		greenPaint.setStyle(Paint.Style.FILL);
	}

	@Override
	public void draw(final Canvas canvas) {
		super.draw(canvas);
		if (arcPaint != null) {
			// The oval spans the whole view, so a non-square view gets an ellipse; drawing after
			// super.draw places it above the image.
			final RectF bounds = new RectF(0, 0, getWidth(), getHeight());
			canvas.drawArc(bounds, 0, 360, false, arcPaint);
		}
	}

}
