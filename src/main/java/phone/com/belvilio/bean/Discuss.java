/*
 * Bmob data object for one comment, linking a story id and a user id and name to the comment text.
 * It has only plain getters and setters; shared fields such as the object id come from BmobObject.
 */
package phone.com.belvilio.bean;

import cn.bmob.v3.BmobObject;

public class Discuss extends BmobObject {
	private String storyid;
	private String userid;
	private String username;
	private String content;

	public String getContent() {
		return content;
	}

	public String getStoryid() {
		return storyid;
	}

	public String getUserid() {
		return userid;
	}

	public String getUsername() {
		return username;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setStoryid(String storyid) {
		this.storyid = storyid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public void setUsername(String username) {
		this.username = username;
	}
}
