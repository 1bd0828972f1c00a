package phone.com.belvilio.bean;

/**
 * One download_info row: the byte range of one download thread and how much of it is done.
 */
public class DownloadThreadInfo {
	private int threadId;
	private int startPos;
	private int endPos;
	private int completeSize;
	private String url;

	/**
	 * One thread's slice. With startPos 1000 and completeSize 250, the first 250 bytes of the
	 * range from 1000 are done.
	 */
	public DownloadThreadInfo(int threadId, int startPos, int endPos, int completeSize, String url) {
		this.threadId = threadId;
		this.startPos = startPos;
		this.endPos = endPos;
		this.completeSize = completeSize;
		this.url = url;
	}

	public int getThreadId() {
		return threadId;
	}

	public int getStartPos() {
		return startPos;
	}

	public int getEndPos() {
		return endPos;
	}

	public int getCompleteSize() {
		return completeSize;
	}

	public String getUrl() {
		return url;
	}
}
