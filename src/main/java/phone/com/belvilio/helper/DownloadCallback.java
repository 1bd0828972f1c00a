/*
 * The planner calls this once, on its background thread, with the starting download progress.
 */
package phone.com.belvilio.helper;

import phone.com.belvilio.bean.DownloadEvent;

public interface DownloadCallback {

	// 订阅消息
	public abstract void onProgress(DownloadEvent event);

}
