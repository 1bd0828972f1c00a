/*
 * Callback that CommonCell invokes when its row container is tapped.
 */
package phone.com.belvilio.merge;

public interface CellClickListener {
	
	public void onCellClick();
}
