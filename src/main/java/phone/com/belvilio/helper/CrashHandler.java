/*
 * Catches uncaught exceptions on any thread, finishes the main activity, then passes the crash on
 * to the handler that was the default before init ran.
 */
package phone.com.belvilio.helper;

import android.content.Context;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

import phone.com.belvilio.act.MainActivity;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {

	/**
	 * Created eagerly, so every getInstance call returns this one object.
	 */
	private static CrashHandler instance = new CrashHandler();

	private CrashHandler() {
	}

	public static CrashHandler getInstance() {
		return instance;
	}

	private Context context;

	private Thread.UncaughtExceptionHandler defaultHandler;

	private Map<String, String> paramsMap = new HashMap<String, String>();
	private Map<String, String> extraMap = new HashMap<String, String>();

	private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");

	/**
	 * Must run before any crash. It saves the current default handler first so that
	 * uncaughtException can pass the crash on to it.
	 */
	public final void init(Context context) {
		this.context = context;
		defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(this);
	}

	@Override
	public final void uncaughtException(Thread thread, Throwable ex) {
		try {
			// Any exception here is swallowed, including one from a null instance, so the crash
			// always still reaches the saved default handler.
			MainActivity.instance.finish();
		} catch (Exception e) {
		}
		defaultHandler.uncaughtException(thread, ex);
	}

}
