/*
 * Single-method interface whose implementers report through canPull whether pulling is allowed.
 */
package phone.com.belvilio.view;

public interface PullCondition {

	public boolean canPull();

}
