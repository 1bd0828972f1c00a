/*
 * ScrollView whose touch handling catches IllegalArgumentException from the base class, logs it
 * and sets touchError instead of letting the exception propagate.
 */
package phone.com.belvilio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

import com.belvilio.mmutils.Logger;

public class MyScrollView extends ScrollView {

	/**
	 * Public flag set after any caught touch failure; nothing in this class resets it to false.
	 */
	public boolean touchError = false;
	
	public MyScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	public MyScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		try {
			return super.onInterceptTouchEvent(event);
		} catch (IllegalArgumentException e) {
			Logger.error("MyScrollView onInterceptTouchEvent Exception:" + e.getMessage());
			touchError = true;
			// Returning false means this event is neither intercepted nor consumed by the scroll
			// view.
			return false;
		}
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		try {
			return super.onTouchEvent(event);
		} catch (IllegalArgumentException e) {
			Logger.error("MyScrollView onTouchEvent Exception:" + e.getMessage());
			touchError = true;
			return false;
		}
	}
}
