package phone.com.belvilio;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.datatype.BmobFile;
import cn.bmob.v3.listener.InsertListener;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import phone.com.belvilio.b.AppConfig;
import phone.com.belvilio.bean.Song;
import phone.com.belvilio.c.SongDao;
import stubserver.StubHttpServer;

/** Puts public songs into the Bmob stand-in, their files and covers on the stand-in file server. */
public final class TestData {
	/**
	 * Created by the first reset and kept for later tests. It is null until reset has run.
	 */
	public static StubHttpServer server;

	/** For stores that must succeed. */
	public static final InsertListener STORED = new InsertListener() {
		public void onSuccess() {
		}

		public void onFailure(String error) {
			throw new AssertionError(error);
		}
	};

	/** An empty backend and a running file server for each test. */
	public static StubHttpServer reset() throws IOException {
		// The server is started only once, but its delay and length settings go back to defaults
		// each time. A test that slowed the server or dropped lengths cannot affect the next one.
		BmobObject.clearStore();
		if (server == null)
			server = new StubHttpServer();
		server.chunkDelayMillis = 0;
		server.noLength = false;
		server.requests.clear();
		return server;
	}

	/** The bytes served for a song of the given size: a repeatable pattern, so a copy can be checked. */
	public static byte[] bytes(int size) {
		byte[] data = new byte[size];
		for (int i = 0; i < size; i++)
			data[i] = (byte) (i * 31 + i / 251);
		return data;
	}

	/** A public song stored through the app's own insertObject, with its mp3 and cover served. */
	public static Song addSong(String name, int topValue, int size) {
		Song song = new Song(false);
		// server.put returns the file's URL. reset must have run first, or server is null here.
		song.setMp3_url(new BmobFile(name + ".mp3", server.put("/files/" + name + ".mp3", bytes(size))));
		song.setImage_1(new BmobFile(name + ".png", server.put("/files/" + name + ".png", cover())));
		song.setIs_public(true);
		song.setTop_value(topValue);
		// The size in MiB with one decimal and a dot as the decimal point: 2400000 / 1048576 ≈
		// 2.29 gives "2.3".
		song.setSize(String.format(java.util.Locale.US, "%.1f", size / 1048576f));
		song.setTime_length("01:00");
		song.setType("song");
		// STORED throws on failure, so a store that fails also fails the calling test.
		song.insertObject(RuntimeEnvironment.getApplication(), STORED);
		return song;
	}

	/** A song as a finished download leaves it: its row at 100 % and its mp3 in downloadDir, playable. */
	public static Song addDownloadedSong(String name, int topValue, int size) throws IOException {
		Song song = addSong(name, topValue, size);
		song.setDownloadPercent(100);
		SongDao dao = new SongDao(RuntimeEnvironment.getApplication(), false);
		dao.saveSong(song);
		dao.close();
		File file = new File(AppConfig.downloadDir, name + ".mp3");
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), bytes(size));
		// ShadowMediaPlayer needs media info registered for a data source before it can play it.
		// The 60000 ms matches the "01:00" length set in addSong.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()), new ShadowMediaPlayer.MediaInfo(60000, 0));
		return song;
	}

	/** A real PNG for the covers: the app's own icon. */
	private static byte[] cover() {
		try {
			// The path is relative to the working directory, so tests must run from the project
			// root.
			return Files.readAllBytes(Paths.get("src/main/res/drawable/app_icon.png"));
		} catch (IOException e) {
			throw new AssertionError(e);
		}
	}
}
