// Stand-in for the Bmob backend SDK (outside code and a server that can't be had): save callback.
package cn.bmob.v3.listener;

public interface InsertListener {
	void onSuccess();

	void onFailure(String msg);
}
