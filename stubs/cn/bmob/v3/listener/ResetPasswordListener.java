// Stand-in for the Bmob backend SDK (outside code and a server that can't be had): password reset
// callback.
package cn.bmob.v3.listener;

public interface ResetPasswordListener {
	void onSuccess();

	void onFailure(String msg);
}
