/*
 * ViewPager nested in scrolling containers that claims horizontal drags for itself. On touch it
 * walks up its ancestors and asks SlidingMenu, ViewPager, ScrollView and ListView parents to stop
 * or resume intercepting. It keeps the raw touch-down point so each move can be judged by its
 * angle. It also posts autoScrollTask through its handler five seconds after being attached to a
 * window, and cancels it on detach.
 */
package phone.com.belvilio.view;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ScrollView;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.belvilio.mmutils.Logger;

public class MyViewPager extends ViewPager {

	private boolean autoScroll = true;
    
    /**
     * Package-visible; true while the view is attached, updated only when autoScroll is on.
     */
    boolean attached = true;
    
    int pageCount = 0;
    
    private Runnable autoScrollTask = new AutoScrollTask(this);

	private Handler handler = new PagerHandler(this);
	
	/**
	 * -1 in both means no touch-down has been recorded for the current gesture.
	 */
	int downX = -1;
	int downY = -1;
	
	int currentX;
	int currentY;
	
	public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		return super.dispatchKeyEvent(event);
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev){
        // Every case falls through to super.dispatchTouchEvent at the end, so paging itself still
        // runs normally. Actions other than down, up and move, such as cancel, leave downX and
        // downY unchanged.
        switch (ev.getAction()) {
        case MotionEvent.ACTION_DOWN:
        	Logger.debug("MyViewPager dispatchTouchEvent ACTION_DOWN: x:" + ev.getRawX() + " y:" + ev.getRawY());

        	View parent = this;
            // The walk stops at the first SlidingMenu, ViewPager or ScrollView ancestor, after
            // asking it not to intercept. Any ListView passed on the way is asked too, and the
            // walk goes on.
            while (parent.getParent() != null && parent.getParent() instanceof ViewGroup) {
            	if (parent.getParent() instanceof SlidingMenu || parent.getParent() instanceof ViewPager || parent.getParent() instanceof ScrollView) {
                	Logger.debug("MyViewPager dispatchTouchEvent ACTION_DOWN SlidingView requestDisallowInterceptTouchEvent true");
            		parent.getParent().requestDisallowInterceptTouchEvent(true);
            		break;
            	} else if (parent.getParent() instanceof ListView) {
            		Logger.debug("MyViewPager dispatchTouchEvent ACTION_DOWN ListView requestDisallowInterceptTouchEvent true");
            		parent.getParent().requestDisallowInterceptTouchEvent(true);
            	}
            	parent = (View) parent.getParent();
            }
            
            // Raw screen coordinates, so the later angle check does not depend on this view's
            // position.
            downX = (int)ev.getRawX();
            downY = (int)ev.getRawY();

            break;
        case MotionEvent.ACTION_UP:
        	Logger.debug("MyViewPager dispatchTouchEvent ACTION_UP: x:" + ev.getRawX() + " y:" + ev.getRawY());
            
        	parent = this;
            // Only a SlidingMenu ends this walk and gets interception back; ListView ancestors are
            // released along the way, while ViewPager and ScrollView ancestors are not touched
            // here.
            while ((parent.getParent() != null && parent.getParent() instanceof ViewGroup) || 
            		parent.getParent() instanceof ViewPager || 
            		parent.getParent() instanceof ScrollView) {
            	if (parent.getParent() instanceof SlidingMenu) {
                	Logger.debug("MyViewPager dispatchTouchEvent ACTION_UP SlidingView requestDisallowInterceptTouchEvent false");
            		parent.getParent().requestDisallowInterceptTouchEvent(false);
            		break;
            	} else if (parent.getParent() instanceof ListView) {
            		Logger.debug("MyViewPager dispatchTouchEvent ACTION_DOWN ListView requestDisallowInterceptTouchEvent false");
            		parent.getParent().requestDisallowInterceptTouchEvent(false);
            	}
            	parent = (View) parent.getParent();
            }

            // Back to the sentinel, so the next gesture's first move or down records a fresh start
            // point.
            downX = -1;
            downY = -1;
            
            break;
            
        case MotionEvent.ACTION_MOVE:

        	currentX = (int)ev.getRawX();
        	currentY = (int)ev.getRawY();
        	
            // No down was seen, for example when the gesture started elsewhere. The first move
            // becomes the start point, gets the same ancestor handling as a down, and skips the
            // angle test.
            if (downX == -1 && downY == -1) {
                downX = currentX;
	        	downY = currentY;
	        	
	        	parent = this;
	            while (parent.getParent() != null && parent.getParent() instanceof ViewGroup) {
	            	if (parent.getParent() instanceof SlidingMenu || parent.getParent() instanceof ViewPager || parent.getParent() instanceof ScrollView) {
	                	Logger.debug("MyViewPager dispatchTouchEvent ACTION_DOWN SlidingView requestDisallowInterceptTouchEvent true");
	            		parent.getParent().requestDisallowInterceptTouchEvent(true);
	            		break;
	            	} else if (parent.getParent() instanceof ListView) {
	            		Logger.debug("MyViewPager dispatchTouchEvent ACTION_DOWN ListView requestDisallowInterceptTouchEvent true");
	            		parent.getParent().requestDisallowInterceptTouchEvent(true);
	            	}
	            	parent = (View) parent.getParent();
	            }
	            
	            break;
            }
            
            // Angle of the drag from horizontal. dx=10, dy=30 gives atan(3) of about 1.25, above
            // PI/4 of about 0.785, so it counts as vertical. dx=0 with dy nonzero gives plus or
            // minus infinity and atan of plus or minus PI/2, also vertical. dx=dy=0 gives NaN,
            // which fails the comparison.
            double angle = Math.atan((double) (currentY - downY) / (double) (currentX - downX));
            System.out.println("atan: " + angle);
            
            // Mostly vertical movement (steeper than 45 degrees)
            if (Math.abs(angle) > Math.PI / 4) {
            	parent = this;
	            while (parent.getParent() != null && parent.getParent() instanceof ViewGroup) {
	            	if (parent.getParent() instanceof SlidingMenu || parent.getParent() instanceof ViewPager || parent.getParent() instanceof ScrollView) {
	                	Logger.debug("MyViewPager dispatchTouchEvent ACTION_DOWN SlidingView requestDisallowInterceptTouchEvent true");
	            		parent.getParent().requestDisallowInterceptTouchEvent(true);
	            		break;
	            	} else if (parent.getParent() instanceof ListView) {
	            		Logger.debug("MyViewPager dispatchTouchEvent ACTION_DOWN ListView requestDisallowInterceptTouchEvent false");
	            		// On a vertical drag a ListView ancestor gets interception back so it can
	            		// scroll. A SlidingMenu, ViewPager or ScrollView ancestor is still asked
	            		// not to intercept.
	            		parent.getParent().requestDisallowInterceptTouchEvent(false);
	            	}
	            	parent = (View) parent.getParent();
	            }
            }
            
            break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
	protected void onAttachedToWindow() {
    	if (autoScroll) {
			// Removing first keeps repeated attaches from queuing the task twice.
			handler.removeCallbacks(autoScrollTask);
			handler.postDelayed(autoScrollTask, 5000);
	    	attached = true;
    	}
		super.onAttachedToWindow();
	}
	@Override
	protected void onDetachedFromWindow() {
		if (autoScroll) {
	    	attached = false;
			// Cancelled so the task does not run against a view no longer in a window.
			handler.removeCallbacks(autoScrollTask);
		}
		super.onDetachedFromWindow();
	}
}
