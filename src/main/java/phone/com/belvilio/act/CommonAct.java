/*
 * Base activity that closes itself on a quick rightward swipe or on the back key, finishing with
 * standAnim and pushOutAnim. dispatchTouchEvent looks at each touch and then passes it to super
 * unchanged, judging later moves or lifts against the down position and time saved on ACTION_DOWN.
 * With multiTouchMode set it also tracks a two-finger spread or pinch in swipeDirection; otherwise
 * the single-touch check runs only while touchEnabled is true.
 */
package phone.com.belvilio.act;

import android.util.FloatMath;
import android.view.KeyEvent;
import android.view.MotionEvent;

import app.resource.AnimResIds;
import com.belvilio.mmutils.ScreenScale;

public class CommonAct extends BaseAct {

	private boolean touchEnabled = true;
	private boolean backEnabled = true;
	private boolean multiTouchMode = false;

	private float downRawX;
	private float downRawY;
	private float upRawX = 0;
	private float upRawY = 0;

	protected int standAnim = AnimResIds.stand;
	protected int pushOutAnim = AnimResIds.push_right_out;

	private long touchDownTime;
	private long touchUpTime;

	private ActionCallback backListener;
	private boolean exitBlocked = false;

	public final int MODE_NONE = 0x00;
	public final int MODE_ONE_FINGER = 0x01;
	public final int MODE_TWO_FINGER = 0x02;

	private int swipeDirection = 0;

	private int touchState = MODE_NONE;// 当前手势模式，初始是无触摸

	private float currentSpan;
	private float lastSpan;

	/** 
	 * 计算两个触摸点的距离 
	 */
	private static float pointerDistance(MotionEvent event) {
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return FloatMath.sqrt(x * x + y * y);
	}

	public final void disableTouchSwipe() {
		touchEnabled = false;
	}

	// 滑动&&多触点手势识别
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		if (multiTouchMode) {
			switch (event.getAction() & MotionEvent.ACTION_MASK) {
			case MotionEvent.ACTION_DOWN: {
				swipeDirection = 0;
				touchState = MODE_ONE_FINGER;
				// 取得左边距离屏幕的X坐标
				downRawX = event.getRawX();
				downRawY = event.getRawY();
				touchDownTime = System.currentTimeMillis();
				// When the down already has two pointers, the start span is saved and
				// touchDownTime is zeroed, so every later duration is far above 400 ms and this
				// gesture can't close the screen.
				if (event.getPointerCount() == 2) {
					lastSpan = pointerDistance(event);
					touchDownTime = 0;
				}
				if (touchListener != null) {
					ItemCallback listener = touchListener;
				}
				break;
			}
			// No break: lifting a secondary pointer also runs the ACTION_UP code, ending the
			// current mode.
			case MotionEvent.ACTION_POINTER_UP:
				touchState = MODE_NONE;
			case MotionEvent.ACTION_UP: {
				touchState = MODE_NONE;
				if (event.getPointerCount() == 1) {
					if (touchListener != null) {
						ItemCallback listener = touchListener;
						int direction = swipeDirection;
					}
				}
				break;
			}
			case MotionEvent.ACTION_MOVE: {
				if (touchState == MODE_TWO_FINGER) {
					// Spans under 10 px are ignored, and changes of 5 px or less count as jitter;
					// with lastSpan 100, a span of 108 sets swipeDirection to 1 (spreading) and
					// lastSpan to 108, while 92 sets 2 (pinching).
					if (pointerDistance(event) > 10) {
						currentSpan = pointerDistance(event);
						if (currentSpan - lastSpan != 0) {
							float spanChange = Math.abs(currentSpan
									- lastSpan);
							if (spanChange > 5) {// 防抖动，两次手势间距必须大于5
								if (currentSpan - lastSpan > 0) {
									swipeDirection = 1;
								} else if (currentSpan - lastSpan < 0) {
									swipeDirection = 2;
								}
								lastSpan = currentSpan;
								if (touchListener != null) {
									ItemCallback listener = touchListener;
								}
							}
						}
					}
				} else if (touchState == MODE_ONE_FINGER) {
					// In one-finger mode the swipe is tested on every move rather than on lift, so
					// the screen can close mid-gesture.
					upRawX = event.getRawX();
					upRawY = event.getRawY();
					touchUpTime = System.currentTimeMillis();
					long touchDuration = touchUpTime - touchDownTime;
					if (touchDuration < 400) {
						double angle = Math.atan((upRawY - downRawY)
								/ (upRawX - downRawX));
						if (downRawX + ScreenScale.toScreenPixels(150) < upRawX
								&& (Math.abs(angle) < Math.PI / 4)) {
							if (backListener != null) {
								ActionCallback listener = backListener;
							}
							finish();
							overridePendingTransition(standAnim, pushOutAnim);
						} else if (downRawX - ScreenScale.toScreenPixels(150) > upRawX
								&& (Math.abs(angle) < Math.PI / 4)) {
						}
					}
				}
				break;
			}
			case MotionEvent.ACTION_POINTER_DOWN: {
				if (pointerDistance(event) > 10) {
					touchState = MODE_TWO_FINGER;
					lastSpan = pointerDistance(event);
				}
				break;
			}
			default:
				break;
			}
			return super.dispatchTouchEvent(event);
		} else {
			if (touchEnabled) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					// 取得左边距离屏幕的X坐标
					downRawX = event.getRawX();
					downRawY = event.getRawY();
					touchDownTime = System.currentTimeMillis();
					break;
				case MotionEvent.ACTION_MOVE:
					break;
				case MotionEvent.ACTION_UP:
					upRawX = event.getRawX();
					upRawY = event.getRawY();
					touchUpTime = System.currentTimeMillis();
					long touchDuration = touchUpTime - touchDownTime;
					if (touchDuration < 400) {
						// Closing needs the finger to end more than 150 scaled pixels right of the
						// down point, under 45 degrees from horizontal, within 400 ms; down at
						// (100,200) and up at (300,250) at scale 1 gives dx 200 > 150 and
						// atan(0.25) ≈ 0.24 rad < 0.79, so the screen closes. A zero dx gives an
						// infinite or NaN quotient rather than an exception, and it fails the
						// distance test anyway.
						double angle = Math.atan((upRawY - downRawY)
								/ (upRawX - downRawX));
						if (downRawX + ScreenScale.toScreenPixels(150) < upRawX
								&& (Math.abs(angle) < Math.PI / 4)) {
							if (backListener != null) {
								ActionCallback listener = backListener;
							}
							// exitBlocked keeps the screen open even for a qualifying swipe; the
							// multi-touch path makes no such check.
							if (!exitBlocked) {
								finish();
								overridePendingTransition(standAnim,
										pushOutAnim);
							}
						} else if (downRawX - ScreenScale.toScreenPixels(150) > upRawX
								&& (Math.abs(angle) < Math.PI / 4)) {
						}
					}
					break;
				default:
					break;
				}
			}
			return super.dispatchTouchEvent(event);
		}
	}

	private ItemCallback touchListener;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// With backEnabled true, a first back press closes with the same animations as the swipe;
		// otherwise the key goes to the platform default.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			if (backEnabled) {
				if (backListener != null) {
					ActionCallback listener = backListener;
				}
				finish();
				overridePendingTransition(standAnim, pushOutAnim);
				return true;
			} else {
				return super.onKeyDown(keyCode, event);
			}
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
}
