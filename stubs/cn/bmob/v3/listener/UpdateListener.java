// Stand-in for the Bmob backend SDK (outside code and a server that can't be had): update callback.
package cn.bmob.v3.listener;

public interface UpdateListener {
	void onSuccess();

	void onFailure(String msg);
}
