/*
 * Handler holding a MyViewPager reference; handleMessage only passes each message to the base
 * Handler.
 */
package phone.com.belvilio.view;

import android.os.Handler;
import android.os.Message;

final class PagerHandler extends Handler {

	final MyViewPager pager;

	PagerHandler(MyViewPager pager) {
		this.pager = pager;
	}

	@Override
	public final void handleMessage(final Message msg) {
		super.handleMessage(msg);
	}

}
