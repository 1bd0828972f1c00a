// Stand-in for the Bmob backend SDK (outside code and a server that can't be had): a stored file,
// given by its name and the URL it is served from.
package cn.bmob.v3.datatype;

public class BmobFile {
	private final String filename;
	private final String url;

	public BmobFile(String filename, String url) {
		this.filename = filename;
		this.url = url;
	}

	public String getFilename() {
		return filename;
	}

	public String getFileUrl() {
		return url;
	}
}
