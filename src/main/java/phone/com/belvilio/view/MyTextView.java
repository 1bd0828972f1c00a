/*
 * TextView drawn with the shared AppConfig typeface and the style from android:textStyle, without
 * extra font padding. Its one-argument setTextSize takes pixels.
 */
package phone.com.belvilio.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import phone.com.belvilio.b.AppConfig;

public class MyTextView extends TextView {
	
	/**
	 * Style read from android:textStyle, 0 when absent; bold in XML gives 1, so bold survives the
	 * custom typeface.
	 */
	private int textStyle;
	
	public MyTextView(Context context) {
		super(context);
		// Turning off font padding removes the extra space above and below the glyphs.
		setIncludeFontPadding(false);
		textStyle = 0;
		setTypeface(AppConfig.typeface, textStyle);
	}

	public MyTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setIncludeFontPadding(false);
		textStyle = 0;
		if(attrs != null){
			textStyle = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "textStyle", 0);
		}
		setTypeface(AppConfig.typeface, textStyle);
	}

	public MyTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setIncludeFontPadding(false);
		textStyle = 0;
		if(attrs != null){
			textStyle = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "textStyle", 0);
		}
		setTypeface(AppConfig.typeface, textStyle);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Reapplied on every draw, so the text always uses the current value of
		// AppConfig.typeface.
		setTypeface(AppConfig.typeface, textStyle);
		super.onDraw(canvas);
	}

	@Override
	public void setTextSize(float size) {
		// Size is raw pixels, not sp: setTextSize(24) gives 24 px whatever the user's font scale.
		super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
	}
}
