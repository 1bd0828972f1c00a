/*
 * Checks login through the current Bmob user and shows waiting-dialog messages through the handler
 * given at construction. Both message methods share one dialog.
 */
package phone.com.belvilio.helper;

import android.content.Context;
import android.os.Handler;

import cn.bmob.v3.BmobUser;
import com.belvilio.mmutils.dialog.WaitingDialog;

public final class AccountHelper {

	private Context context;
	private Handler handler;
	private WaitingDialog messenger;

	public AccountHelper(Context context, Handler handler) {
		this.context = context;
		this.handler = handler;
		messenger = new WaitingDialog(context);
	}

	public static boolean isLoggedIn(Context context) { // 检查用户是否已登录
		return BmobUser.getCurrentUser(context) != null;
	}

	public final void showDelayedMessage(String content) {
		// The auto-dismiss flag and the 2000L duration are fixed here; showMessage leaves the flag
		// to the caller.
		messenger.showFor(handler, content, true, 2000L);
	}

	public final void showMessage(String content, boolean autoDismiss) {
		messenger.show2(handler, content, autoDismiss);
	}

}
