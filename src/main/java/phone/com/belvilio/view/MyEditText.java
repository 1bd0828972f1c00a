/*
 * EditText drawn with the shared AppConfig typeface and the style from android:textStyle, with
 * pixel-based setTextSize. Input connection creation is passed through unchanged.
 */
package phone.com.belvilio.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import phone.com.belvilio.b.AppConfig;

public class MyEditText extends EditText {
	
	/**
	 * Style read from android:textStyle, 0 when absent; bold in XML gives 1, keeping the custom
	 * typeface bold.
	 */
	private int textStyle;
	
	public MyEditText(Context context) {
		super(context);
		textStyle = 0;
		setTypeface(AppConfig.typeface, textStyle);
	}

	public MyEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		textStyle = 0;
		if(attrs != null){
			textStyle = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "textStyle", 0);
		}
		setTypeface(AppConfig.typeface, textStyle);
	}

	public MyEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		textStyle = 0;
		if(attrs != null){
			textStyle = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "textStyle", 0);
		}
		setTypeface(AppConfig.typeface, textStyle);
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		// Reapplied on every draw, so the field always uses the current value of
		// AppConfig.typeface.
		setTypeface(AppConfig.typeface, textStyle);
		super.onDraw(canvas);
	}
	
	@Override
	public void setTextSize(float size) {
		// Size is raw pixels, not sp: setTextSize(24) gives 24 px whatever the user's font scale.
		super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
	}
	
	@Override
	public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
		// Returns the base connection unchanged, so the keyboard sees the field's normal input
		// settings.
		return super.onCreateInputConnection(outAttrs);
	}
}
