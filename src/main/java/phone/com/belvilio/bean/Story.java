/*
 * Bmob data object for one story: its text, author, cover image, tags, public flags and public
 * time, plus like, forward and discuss counts. Score_like, Score_forward and Score_discuss hold 1,
 * 2 and 3. app_score is a public int that other code fills. Nothing in this class reads or
 * computes the scores.
 */
package phone.com.belvilio.bean;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.datatype.BmobDate;
import cn.bmob.v3.datatype.BmobFile;

public class Story extends BmobObject {
	private String name;
	/**
	 * Cover image held as a BmobFile rather than as a URL string.
	 */
	private BmobFile normal_image;
	private String summary;
	private String detail;
	private String author;
	private boolean is_public;
	/**
	 * The counts change here only through their setters; nothing in this class increments them.
	 */
	private int forward_num;
	private int discuss_num;
	private boolean is_people;
	private String tags;
	private int like_num;
	public static final int Score_like = 1;
	public static final int Score_forward = 2;
	public static final int Score_discuss = 3;
	/**
	 * Public and starting at 0, unlike the private fields; no getter or setter here touches it.
	 */
	public int app_score = 0;
	/** 公开时间 */
	private BmobDate public_time;

	public String getAuthor() {
		return author;
	}

	public String getDetail() {
		return detail;
	}

	public int getDiscuss_num() {
		return discuss_num;
	}

	public int getForward_num() {
		return forward_num;
	}

	public int getLike_num() {
		return like_num;
	}

	public String getName() {
		return name;
	}

	public BmobFile getNormal_image() {
		return normal_image;
	}

	public BmobDate getPublic_time() {
		return public_time;
	}

	public String getSummary() {
		return summary;
	}

	public String getTags() {
		return tags;
	}

	public boolean isIs_people() {
		return is_people;
	}

	public boolean isIs_public() {
		return is_public;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}

	public void setDiscuss_num(int discuss_num) {
		this.discuss_num = discuss_num;
	}

	public void setForward_num(int forward_num) {
		this.forward_num = forward_num;
	}

	public void setIs_people(boolean is_people) {
		this.is_people = is_people;
	}

	public void setIs_public(boolean is_public) {
		this.is_public = is_public;
	}

	public void setLike_num(int like_num) {
		this.like_num = like_num;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNormal_image(BmobFile normal_image) {
		this.normal_image = normal_image;
	}

	public void setPublic_time(BmobDate public_time) {
		this.public_time = public_time;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public void setTags(String tags) {
		this.tags = tags;
	}
}
