/*
 * Static settings shared across the process: a context, download tasks and exit listeners keyed by
 * string, the song list, a typeface, and storage paths. initPaths and createNoMediaDir build their
 * paths from the external storage root and appFolder, so appFolder must be set before either is
 * called. Until then every path field is an empty string. nomediaDir is set only by
 * createNoMediaDir, not by initPaths.
 */
package phone.com.belvilio.b;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import phone.com.belvilio.bean.Song;
import phone.com.belvilio.helper.DownloadTask;

public final class AppConfig {
	public static Context context = null;
	/**
	 * A plain HashMap, so threads that share these tasks must coordinate access themselves.
	 */
	public static HashMap<String, DownloadTask> downloadTasks = new HashMap<String, DownloadTask>();

	public static ArrayList<Song> songs = new ArrayList<Song>();

	/**
	 * Told when the app exits; MainActivity calls every registered one.
	 */
	public interface ExitListener {
		public void onAppExit();
	}

	/**
	 * Keyed by string; registering a second listener under an existing key replaces the first.
	 */
	public static HashMap<String, ExitListener> exitListeners = new HashMap<String, ExitListener>();
	public static String defaultTitle = "系统默认";
	public static String defaultCategory = "系统默认";
	public static Typeface typeface = null;
	public static String appFolder = "";
	public static String downloadDir = "";
	public static String imageDir = "";
	public static String printDir = "";
	public static String webDir = "";
	public static String cameraDir = "";
	public static String imageCacheDir = "";
	public static String fontDir = "";
	public static String nomediaDir = "";
	public static String extraTextP = "";
	public static String extraTextQ = "";
	public static String extraTextR = "";
	public static String extraTextS = "";
	public static String extraTextT = "";
	public static String weiboRedirectUrl = "";
	public static String extraTextV = "";
	public static String extraTextW = "";
	public static String extraTextX = "";
	public static String extraTextY = "";
	public static boolean flagZ = true;
	public static boolean flagA = true;
	public static boolean flagB = true;
	public static boolean flagC = true;
	public static boolean flagD = true;
	public static boolean flagE = true;
	public static boolean flagF = true;
	public static boolean flagG = true;
	public static boolean flagH = true;
	public static boolean flagI = true;

	/**
	 * 根据appFolder生成各个子目录的路径
	 */
	public static void initPaths() {
		// Each path is the storage root, a separator, appFolder and a subfolder; with appFolder
		// "x", downloadDir ends in /x/download. downloadDir, imageDir and webDir have no trailing
		// separator, while the four paths below do, so code that appends file names must allow for
		// the difference.
		downloadDir = Environment.getExternalStorageDirectory() + File.separator + appFolder
				+ File.separator + "download";
		imageDir = Environment.getExternalStorageDirectory() + File.separator + appFolder
				+ File.separator + "image";
		webDir = Environment.getExternalStorageDirectory() + File.separator + appFolder
				+ File.separator + "web";

		cameraDir = Environment.getExternalStorageDirectory() + File.separator + appFolder
				+ File.separator + "camera" + File.separator;
		// Names the same folder as imageDir, differing only by the trailing separator.
		imageCacheDir = Environment.getExternalStorageDirectory() + File.separator + appFolder
				+ File.separator + "image" + File.separator;
		fontDir = Environment.getExternalStorageDirectory() + File.separator + appFolder
				+ File.separator + "font" + File.separator;
		printDir = Environment.getExternalStorageDirectory() + File.separator + appFolder
				+ File.separator + "print" + File.separator;
	}

	/**
	 * 创建.nomedia文件，避免图库显示应用中的图片
	 */
	public static void createNoMediaDir() {
		// 创建.nomedia文件，避免图库显示应用中的图片
		nomediaDir = Environment.getExternalStorageDirectory() + File.separator + appFolder
				+ File.separator + ".nomedia";
		// The app folder must exist first, because mkdir creates only the last path element and
		// would fail for .nomedia without its parent.
		String appPath = Environment.getExternalStorageDirectory() + File.separator + appFolder;

		File nomediaFile = new File(nomediaDir);
		File appDir = new File(appPath);
		if (!appDir.exists()) {
			System.out.println("app file create:" + appDir.mkdir());
		}
		if (!nomediaFile.exists()) {
			// Made with mkdir. The result is only printed, so callers get no signal when creation
			// fails.
			System.out.println("nomedia file create:" + nomediaFile.mkdir());
		} else {
			System.out.println("nomedia file exist");
		}
	}
}
