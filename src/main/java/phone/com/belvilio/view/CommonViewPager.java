/*
 * ViewPager that stands aside from touches while its PullCondition reports it can pull. It stops
 * intercepting when touchLocked is set, and treats exceptions from its own touch handling as
 * consumed events.
 */
package phone.com.belvilio.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class CommonViewPager extends ViewPager {

	private boolean touchLocked = false;
	private PullCondition interceptor;
	
    public CommonViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
    	try {
    		if(interceptor != null && interceptor.canPull()){
    			// Returning false leaves the gesture unhandled by the pager, so other views can
    			// take it.
    			return false;
    		} else {
    			return super.dispatchTouchEvent(ev);
    		}
    	} catch(Exception e) {
    		// Any exception counts as handled, so the event is not passed on.
    		return true;
    	}
    }
    
	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if (touchLocked) {
			// While locked the pager never takes the gesture from its children.
			return false;
		}
		try {
        	return super.onInterceptTouchEvent(event);
        } catch (Exception e) {
        	return true;
        }
	}
}
