/*
 * Callbacks for taps on TitleBar's left, right and second right actions.
 */
package phone.com.belvilio.merge;

public interface TitleBarListener {
	
	public void onLeftClick();
	
	public void onRightClick();
	
	public void onRightTwoClick();
}
