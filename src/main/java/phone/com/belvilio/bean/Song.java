/*
 * Bmob data object for one audio track, which comes from one of two sources. A server bean holds
 * the track and images as BmobFile fields. A local bean, read from the song table by SongDao,
 * holds plain name and URL strings instead. isLocalBean decides which of these fields equals
 * reads. The KEY_ constants hold field names as strings, and downloadPercent carries the progress
 * that SongDao stores.
 */
package phone.com.belvilio.bean;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.datatype.BmobFile;

public class Song extends BmobObject {
	public final static String KEY_mp3_file_name = "mp3_file_name";
	public final static String KEY_mp3_file_url = "mp3_file_url";
	public final static String KEY_image_1_url = "image_1_url";
	public final static String KEY_image_2_url = "image_2_url";
	public final static String KEY_image_3_url = "image_3_url";
	public final static String KEY_time_length = "time_length";
	public final static String KEY_type = "type";
	public final static String KEY_size = "size";

	public final static String KEY_objectId = "objectId";
	public final static String KEY_downloadPercent = "downloadPercent";
	/**
	 * Server-side track file; its filename is the identity used by equals and by SongDao when
	 * matching rows.
	 */
	private BmobFile mp3_url;
	private BmobFile image_1;
	private BmobFile image_2;
	private BmobFile image_3;
	private boolean is_public;

	private String time_length;
	/** 文件的大小 */
	private String size;
	private String type;
	private int top_value;

	/** 元素是从本地sqlite中读取 */
	private boolean isLocalBean = false;
	private String mp3_file_name;
	private String mp3_file_url;
	private String image_1_url;
	private String image_2_url;
	private String image_3_url;
	/**
	 * getFinishedSongs returns only rows whose stored value equals 100, so a completed download is
	 * expected to hold 100.
	 */
	private float downloadPercent = 0f;

	@Override
	public boolean equals(Object o) {
		// Two songs are equal when their file names match, each side reading the field chosen by
		// its own flag, so local and server copies of one file compare equal. For example, a local
		// bean named a.mp3 equals a server bean whose mp3_url filename is a.mp3. Equality throws
		// NullPointerException when a server-side song on either side has a null mp3_url, or when
		// a local receiver has a null mp3_file_name.
		if (o instanceof Song) {
			String s = "";
			if (((Song) o).isLocalBean()) {
				s = ((Song) o).mp3_file_name;
			} else {
				s = ((Song) o).getMp3_url().getFilename();
			}
			if (isLocalBean) {
				return mp3_file_name.equals(s);
			} else {
				return getMp3_url().getFilename().equals(s);
			}

		}
		return false;
	}

	public float getDownloadPercent() {
		return downloadPercent;
	}

	public BmobFile getImage_1() {
		return image_1;
	}

	public String getImage_1_url() {
		return image_1_url;
	}

	public BmobFile getImage_2() {
		return image_2;
	}

	public String getImage_2_url() {
		return image_2_url;
	}

	public BmobFile getImage_3() {
		return image_3;
	}

	public String getImage_3_url() {
		return image_3_url;
	}

	public String getMp3_file_name() {
		return mp3_file_name;
	}

	public String getMp3_file_url() {
		return mp3_file_url;
	}

	public BmobFile getMp3_url() {
		return mp3_url;
	}

	public String getSize() {
		return size;
	}

	public String getTime_length() {
		return time_length;
	}

	public int getTop_value() {
		return top_value;
	}

	public String getType() {
		return type;
	}

	public boolean isIs_public() {
		return is_public;
	}

	public boolean isLocalBean() {
		return isLocalBean;
	}

	public void setDownloadPercent(float downloadPercent) {
		this.downloadPercent = downloadPercent;
	}

	public void setImage_1(BmobFile image_1) {
		this.image_1 = image_1;
	}

	public void setImage_1_url(String image_1_url) {
		this.image_1_url = image_1_url;
	}

	public void setImage_2(BmobFile image_2) {
		this.image_2 = image_2;
	}

	public void setImage_2_url(String image_2_url) {
		this.image_2_url = image_2_url;
	}

	public void setImage_3(BmobFile image_3) {
		this.image_3 = image_3;
	}

	public void setImage_3_url(String image_3_url) {
		this.image_3_url = image_3_url;
	}

	public void setIs_public(boolean is_public) {
		this.is_public = is_public;
	}

	public void setLocalBean(boolean isLocalBean) {
		this.isLocalBean = isLocalBean;
	}

	public void setMp3_file_name(String mp3_file_name) {
		this.mp3_file_name = mp3_file_name;
	}

	public void setMp3_file_url(String mp3_file_url) {
		this.mp3_file_url = mp3_file_url;
	}

	public void setMp3_url(BmobFile mp3_url) {
		this.mp3_url = mp3_url;
	}

	public void setSize(String size) {
		this.size = size;
	}

	public void setTime_length(String time_length) {
		this.time_length = time_length;
	}

	public void setTop_value(int top_value) {
		this.top_value = top_value;
	}

	public void setType(String type) {
		this.type = type;
	}

	/**
	 * The only constructor, so every caller must state up front whether the bean comes from the
	 * local table.
	 */
	public Song(boolean isLocalBean) {
		this.isLocalBean = isLocalBean;
	}

}
