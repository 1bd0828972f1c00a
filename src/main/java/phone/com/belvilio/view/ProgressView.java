/*
 * View that shades, with translucent black, the part of its width beyond a percentage set through
 * setProgress, and redraws when the value changes.
 */
package phone.com.belvilio.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class ProgressView extends View{
	/**
	 * Expected as a percentage from 0 to 100; values above 100 leave nothing shaded.
	 */
	int progress;
	Paint shadePaint;

	public ProgressView(Context context) {
		super(context);
	}
	public ProgressView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	public ProgressView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	public final void setProgress(int progress){
		this.progress = progress;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Created lazily on the first draw and reused after, with alpha 100 of 255 black fill.
		if(shadePaint == null){
			shadePaint = new Paint();
			shadePaint.setARGB(100, 0, 0, 0);
			shadePaint.setStyle(Paint.Style.FILL);
		}
		super.onDraw(canvas);
		// Shade the part that is not yet done
		canvas.drawRect(getWidth() * progress / 100, 0, getWidth(), getHeight(), shadePaint);
	}
}
