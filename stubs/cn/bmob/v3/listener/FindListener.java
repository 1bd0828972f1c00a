// Stand-in for the Bmob backend SDK (outside code and a server that can't be had): query callback;
// the list is an ArrayList.
package cn.bmob.v3.listener;

import java.util.List;

public interface FindListener<T> {
	void onSuccess(List<T> list);

	void onError(String msg);
}
