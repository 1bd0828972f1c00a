// Stand-in for the Bmob backend SDK (outside code and a server that can't be had): a date column.
package cn.bmob.v3.datatype;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class BmobDate {
	private final Date date;

	public BmobDate(Date date) {
		this.date = date;
	}

	/** The date as "yyyy-MM-dd HH:mm:ss". */
	public String getDate() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(date);
	}
}
