package phone.com.belvilio.bean;

/**
 * Download progress of one url: total and completed bytes.
 */
public class DownloadEvent {
	private int total;
	private int completed;
	private String url;

	/**
	 * completed counts bytes done out of total; 512 of 2048 is a quarter.
	 */
	public DownloadEvent(int total, int completed, String url) {
		this.total = total;
		this.completed = completed;
		this.url = url;
	}

	public String getUrl() {
		return url;
	}
}
