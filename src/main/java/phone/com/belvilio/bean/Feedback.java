package phone.com.belvilio.bean;

import cn.bmob.v3.BmobObject;

/**
 * Feedback sent from the feedback screen; fields map by name to the Bmob cloud table.
 */
public class Feedback extends BmobObject {
	/**
	 * Field names are the cloud column names, so renaming a field writes to a different column.
	 */
	private String version;
	private String content;
	private String contact;
	private String userid;
	private String username;

	public void setVersion(String version) {
		this.version = version;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setContact(String contact) {
		this.contact = contact;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public void setUsername(String username) {
		this.username = username;
	}
}
