// Stand-in for the Bmob backend SDK (outside code and a server that can't be had): single-object
// callback.
package cn.bmob.v3.listener;

public interface GetListener<T> {
	void onSuccess(T object);

	void onFailure(String msg);
}
