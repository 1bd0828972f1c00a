/*
 * An Android screen that plays downloaded songs from a list and lets the user step through them.
 * onCreate builds and sizes the views, reads the stored play mode and starts a loader thread.
 * playSong starts audio for a song, posts an ongoing notification, updates the title and cover,
 * and restarts a once-per-second progress loop. That loop updates the seek bar and the
 * remaining-time label. The previous, next and random methods find the current song in songList by
 * objectId, so both songList and currentSong must be set before they do anything. The locked flag
 * blocks every button and key press.
 */
package phone.com.belvilio.act;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import java.io.File;
import java.util.ArrayList;
import java.util.Formatter;
import java.util.Locale;
import java.util.Random;

import app.resource.AnimResIds;
import app.resource.DrawableResIds;
import app.resource.LayoutId;
import app.resource.StringIds;
import app.resource.ViewId;
import com.analytics.agent.Analytics;
import com.belvilio.mmutils.AppContext;
import com.belvilio.mmutils.AudioPlayer;
import com.belvilio.mmutils.ImageLoader;
import com.belvilio.mmutils.ScreenScale;
import phone.com.belvilio.b.AppConfig;
import phone.com.belvilio.bean.Song;
import phone.com.belvilio.merge.TitleBar;
import phone.com.belvilio.view.IconToast;
import phone.com.belvilio.view.MyTextView;

public class PlayAct extends CommonAct implements View.OnClickListener {

	/**
	 * Set in onCreate to the most recently created activity; nothing in this class clears it.
	 */
	public static PlayAct instance;

	/**
	 * Seeded with the current time; it supplies the notification IDs and the PendingIntent request
	 * codes.
	 */
	private static final Random random = new Random(System.currentTimeMillis());
	Handler handler = new Handler();
	Song currentSong;
	TitleBar titleBar;
	ImageView coverImage;
	/**
	 * Loading indicator view
	 */
	View loadingView;

	/**
	 * Cleared while playSong switches tracks and set again at its end; the play/pause toggle in
	 * onClick does nothing while it is false.
	 */
	boolean ready = false;

	/**
	 * The song ID passed by the launching intent under the key Song.class.toString(), the same key
	 * the notification intent and onActivityResult use; it is null when the extra is absent.
	 */
	String songIdExtra = "";

	/**
	 * playSong treats a null or recycled bitmap from this call as not yet available and leaves the
	 * cover unchanged in that case.
	 */
	final Bitmap loadBitmap(String path, ImageView iv) {
		return imageLoader.load(path, new ImageCallback(this, iv));
	}

	ArrayList<Song> songList;

	NotificationManager notificationManager;

	private MyTextView remainTimeView;

	/**
	 * Does nothing for a null song. Otherwise it cancels this app's earlier notifications and
	 * posts one ongoing, non-clearable notification, so at most one is shown. Tapping it reopens
	 * PlayAct with the song's objectId as the extra.
	 */
	void showNotification(String text, Song song) {
		if (song != null) {
			try {
				// Any failure while cancelling is swallowed, so the new notification is still
				// posted.
				notificationManager.cancelAll();
			} catch (Exception e) {
			}
			// A random ID is enough because every earlier notification was just cancelled, and
			// later removals use cancelAll instead of an ID.
			int notificationId = random.nextInt();
			Notification notification = new Notification();
			notification.icon = DrawableResIds.app_icon;
			notification.flags |= Notification.FLAG_ONGOING_EVENT;
			notification.flags |= Notification.FLAG_NO_CLEAR;
			notification.when = System.currentTimeMillis();
			notification.tickerText = text;

			Intent notificationIntent = new Intent(this, PlayAct.class);
			notificationIntent.putExtra(Song.class.toString(),
					song.getObjectId());
			PendingIntent contentIntent = PendingIntent.getActivity(this,
					random.nextInt(), notificationIntent,
					PendingIntent.FLAG_UPDATE_CURRENT);
			notification.setLatestEventInfo(this, getString(StringIds.app_name),
					text, contentIntent);
			notificationManager.notify(notificationId, notification);
		}
	}

	/**
	 * The file path is AppConfig.downloadDir plus the song's mp3 file name. For example, "a.mp3"
	 * becomes downloadDir + "/a.mp3". Being synchronized keeps this from interleaving with the
	 * previous, next and random methods.
	 */
	final synchronized void playSong(Song song) {
		if (song != null) {
			ready = false;
			String fullPath = AppConfig.downloadDir + File.separator
					+ song.getMp3_file_name();

			AudioPlayer.getInstance().play(fullPath);

			// The regex strips the last dot and everything after it, so "My.Song.mp3" is shown as
			// "My.Song"; a name with no dot is left as it is.
			showNotification(
					song.getMp3_file_name().replaceFirst("\\.[^.]*$", ""), song);
			playButton
					.setBackgroundResource(DrawableResIds.widget_pause_button_selector);
			titleBar.setTitle(song.getMp3_file_name().replaceFirst("\\.[^.]*$", ""));
			// Load cover in current window scope
			Bitmap cover = loadBitmap(song.getImage_1_url(), coverImage);
			if (cover != null && !cover.isRecycled()) {
				coverImage.setImageBitmap(cover);
			}
			// The next, previous and random methods locate the current position through this
			// field, by objectId.
			this.currentSong = song;
			// This restarts polling so the bar and the time label show the new track from its
			// first update.
			restartProgress();
			ready = true;
			Analytics.trackEvent(this, "play_song", song.getMp3_file_name());

		}
	}

	/**
	 * Removing the pending message with what 0 breaks the self-rescheduling chain in
	 * progressHandler.
	 */
	private void stopProgress() {
		progressHandler.removeMessages(0);
	}

	/**
	 * The exit transition is set both after startActivity and after finish, so the push-right-out
	 * animation is applied.
	 */
	final void backToMain() {
		startActivity(new Intent(this, MainActivity.class));
		overridePendingTransition(AnimResIds.stand, AnimResIds.push_right_out);
		finish();
		overridePendingTransition(AnimResIds.stand, AnimResIds.push_right_out);
	}

	/**
	 * Moves one song back and wraps from the first song to the last. For example, with 4 songs,
	 * index 0 goes to index 3. A one-song list replays that song. If currentSong is not in the
	 * list, nothing plays.
	 */
	private synchronized void playPrevious() {
		if (songList != null && !songList.isEmpty() && currentSong != null) {
			for (int i = 0; i < songList.size(); i++) {
				Song s = songList.get(i);
				if (s.getObjectId().equals(currentSong.getObjectId())) {
					Song previousSong = null;
					if (i > 0) {
						previousSong = songList.get(i - 1);
					} else {
						previousSong = songList.get(songList.size() - 1);
					}
					playSong(previousSong);
					break;
				}
			}
		}
	}

	/**
	 * Moves one song forward and wraps from the last song to the first. For example, with 4 songs,
	 * index 3 goes to index 0. If currentSong is not in the list, nothing plays.
	 */
	final synchronized void playNext() {
		if (songList != null && !songList.isEmpty() && currentSong != null) {
			for (int i = 0; i < songList.size(); i++) {
				Song s = songList.get(i);
				if (s.getObjectId().equals(currentSong.getObjectId())) {
					Song nextSong = null;
					if (i < songList.size() - 1) {
						nextSong = songList.get(i + 1);
					} else {
						nextSong = songList.get(0);
					}
					playSong(nextSong);
					break;
				}
			}
		}
	}

	/**
	 * With 3 or more songs, it draws indexes uniformly and redraws until the index differs from
	 * the current one. For example, with 5 songs and current index 2, Math.random()*5 truncates to
	 * 0–4, and a 2 is drawn again. The loop ends because another index always exists. With 1 or 2
	 * songs it defers to playNext.
	 */
	final synchronized void playRandom() {
		if (songList != null && !songList.isEmpty() && currentSong != null) {
			if (songList.size() >= 3) {
				for (int i = 0; i < songList.size(); i++) {
					Song s = songList.get(i);
					if (s.getObjectId().equals(currentSong.getObjectId())) {
						int randomIndex = -1;
						do {
							randomIndex = (int) (Math.random() * (songList.size()));
						} while (randomIndex == i);
						playSong(songList.get(randomIndex));
						break;
					}
				}
			} else {
				playNext();
			}
		}
	}

	private View preButtonContainer;
	private View preButton;
	private View playButtonContainer;
	View playButton;
	private View nextButtonContainer;
	private View nextButton;
	private View playModeButton;
	private SeekBar progressBar;
	private StringBuilder timeBuilder;
	private Formatter timeFormatter;
	private ImageLoader imageLoader;
	/**
	 * While true, onClick and onKeyDown show the unlock tip toast instead of acting.
	 */
	boolean locked = false;

	/**
	 * Every view field is assigned before the loader thread starts on the last line. Sizes are
	 * given in base units and converted with ScreenScale.toScreenPixels.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		instance = this;

		timeBuilder = new StringBuilder();
		// The formatter appends into timeBuilder, so updateProgress empties the builder before
		// each format.
		timeFormatter = new Formatter(timeBuilder, Locale.getDefault());
		disableTouchSwipe();
		songIdExtra = getIntent().getStringExtra(Song.class.toString());

		// Notification
		notificationManager = (NotificationManager) this
				.getSystemService(Context.NOTIFICATION_SERVICE);

		imageLoader = new ImageLoader();
		setContentView(LayoutId.play);

		loadingView = findViewById(ViewId.loading);

		titleBar = (TitleBar) findViewById(ViewId.title);
		titleBar.adjustLayout();
		// Set up the listener
		titleBar.setListener(new TitleListener(this));

		titleBarShadow = findViewById(ViewId.titlebar_shadow);
		adjustShadowHeight();

		coverImage = (ImageView) findViewById(ViewId.icon);
		coverImage.getLayoutParams();

		View actionContainer = findViewById(ViewId.action_container);
		actionContainer.getLayoutParams();
		actionContainer.setPadding(0, ScreenScale.toScreenPixels(5), 0,
				ScreenScale.toScreenPixels(5));

		preButtonContainer = findViewById(ViewId.pre_button_container);
		preButton = findViewById(ViewId.pre_button);
		preButton.setOnClickListener(this);

		playButtonContainer = findViewById(ViewId.play_button_container);
		playButton = findViewById(ViewId.play_button);
		playButton.setOnClickListener(this);

		nextButtonContainer = findViewById(ViewId.next_button_container);
		nextButton = findViewById(ViewId.next_button);
		nextButton.setOnClickListener(this);

		LinearLayout.LayoutParams preButtonContainerParams = (LinearLayout.LayoutParams) preButtonContainer
				.getLayoutParams();
		preButtonContainerParams.height = ScreenScale.toScreenPixels(110);
		//
		RelativeLayout.LayoutParams preButtonParams = (RelativeLayout.LayoutParams) preButton
				.getLayoutParams();
		preButtonParams.width = ScreenScale.toScreenPixels(90);
		preButtonParams.height = ScreenScale.toScreenPixels(90);

		LinearLayout.LayoutParams playButtonContainerParams = (LinearLayout.LayoutParams) playButtonContainer
				.getLayoutParams();
		playButtonContainerParams.height = ScreenScale.toScreenPixels(110);
		//
		RelativeLayout.LayoutParams playButtonParams = (RelativeLayout.LayoutParams) playButton
				.getLayoutParams();
		playButtonParams.width = ScreenScale.toScreenPixels(110);
		playButtonParams.height = ScreenScale.toScreenPixels(110);

		LinearLayout.LayoutParams nextButtonContainerParams = (LinearLayout.LayoutParams) nextButtonContainer
				.getLayoutParams();
		nextButtonContainerParams.height = ScreenScale.toScreenPixels(110);
		//
		RelativeLayout.LayoutParams nextButtonParams = (RelativeLayout.LayoutParams) nextButton
				.getLayoutParams();
		nextButtonParams.width = ScreenScale.toScreenPixels(90);
		nextButtonParams.height = ScreenScale.toScreenPixels(90);

		playModeButton = findViewById(ViewId.playmode_button);
		playModeButton.setOnClickListener(this);
		// The stored mode picks the icon for values 0, 1 and 2; any other value leaves the
		// layout's background.
		switch (AppContext.instancePrefs.getInt("playmode", 0)) {
		case 0: {
			playModeButton
					.setBackgroundResource(DrawableResIds.playmode_repeate_all_selector);
		}
			break;
		case 1: {
			playModeButton
					.setBackgroundResource(DrawableResIds.playmode_repeate_random_selector);
		}
			break;
		case 2: {
			playModeButton
					.setBackgroundResource(DrawableResIds.playmode_repeate_single_selector);
		}
			break;
		default:
			break;
		}

		RelativeLayout.LayoutParams timeContainerParams = (RelativeLayout.LayoutParams) findViewById(
				ViewId.time_container).getLayoutParams();
		timeContainerParams.height = ScreenScale.toScreenPixels(90);
		//
		RelativeLayout.LayoutParams playModeParams = (RelativeLayout.LayoutParams) playModeButton
				.getLayoutParams();
		playModeParams.width = ScreenScale.toScreenPixels(66);
		playModeParams.height = ScreenScale.toScreenPixels(66);
		playModeParams.rightMargin = ScreenScale.toScreenPixels(20);
		playModeParams.topMargin = ScreenScale.toScreenPixels(5);

		progressBar = (SeekBar) findViewById(ViewId.mProgress);
		((RelativeLayout.LayoutParams) progressBar.getLayoutParams()).topMargin = ScreenScale
				.toScreenPixels(10);
		progressBar.setPadding(ScreenScale.toScreenPixels(40), 0,
				ScreenScale.toScreenPixels(30), 0);
		progressBar.setOnSeekBarChangeListener(new PlaySeekBarListener(this));
		// Progress is kept in thousandths of the duration. For example, 90 s into a 180 s track
		// gives 500.
		progressBar.setMax(1000);

		remainTimeView = (MyTextView) findViewById(ViewId.remainTime);
		remainTimeView.setTextSize(ScreenScale.toScreenPixels(24));
		remainTimeView.setPadding(ScreenScale.toScreenPixels(40), 0, 0, 0);

		new Thread(new SongLoader(this)).start();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only results with request code 1591 that carry data are handled. If the returned ID
		// matches currentSong, the search is skipped, so choosing the playing song does not
		// restart it.
		if (requestCode == 1591 && data != null) {
			String songId = data.getStringExtra(Song.class.toString());
			if (songList != null && !songList.isEmpty() && currentSong != null
					&& !songId.equals(currentSong.getObjectId())) {
				for (int i = 0; i < songList.size(); i++) {
					Song s = songList.get(i);
					if (s.getObjectId().equals(songId)) {
						playSong(s);
						break;
					}
				}
			}
		}
	}

	@Override
	public void onClick(View v) {
		// The mode cycles 0→1→2→0 and each change is committed at once, so the next previous or
		// next press reads the new value.
		if (v == playModeButton) {
			if (locked) {
				IconToast toast = new IconToast(AppConfig.context, 4);
				toast.setText(AppConfig.context
						.getString(StringIds.action_unlock_tip));
				toast.show();
			} else {
				int playMode = AppContext.instancePrefs.getInt("playmode", 0);
				switch (playMode) {
				case 0: {
					playModeButton
							.setBackgroundResource(DrawableResIds.playmode_repeate_random_selector);
					// Turn to play mode 1
					AppContext.instanceEditor.putInt("playmode", 1).commit();
				}
					break;
				case 1: {
					playModeButton
							.setBackgroundResource(DrawableResIds.playmode_repeate_single_selector);
					// Turn to play mode 2
					AppContext.instanceEditor.putInt("playmode", 2).commit();
				}
					break;
				case 2: {
					playModeButton
							.setBackgroundResource(DrawableResIds.playmode_repeate_all_selector);
					// Turn to play mode 0
					AppContext.instanceEditor.putInt("playmode", 0).commit();
				}
					break;
				default:
					break;
				}
			}
		} else if (v == preButton) {
			if (locked) {
				IconToast toast = new IconToast(AppConfig.context, 4);
				toast.setText(AppConfig.context
						.getString(StringIds.action_unlock_tip));
				toast.show();
			} else {
				// Mode 1 picks a random song; every other mode, 2 included, steps in sequence.
				if (AppContext.instancePrefs.getInt("playmode", 0) == 1) {
					playRandom();
				} else {
					playPrevious();
				}
			}
		} else if (v == playButton) {
			if (locked) {
				IconToast toast = new IconToast(AppConfig.context, 4);
				toast.setText(AppConfig.context
						.getString(StringIds.action_unlock_tip));
				toast.show();
			} else {
				// Toggle pause / resume
				if (ready) {
					try {
						if (currentSong != null
								&& AudioPlayer.getInstance().getPlayer() != null) {
							if (AudioPlayer.getInstance().getPlayer()
									.isPlaying()) {
								AudioPlayer.getInstance().getPlayer().pause();
								playButton
										.setBackgroundResource(DrawableResIds.widget_playing_button_selector);
								notificationManager.cancelAll();
							} else {
								AudioPlayer.getInstance().getPlayer().start();
								playButton
										.setBackgroundResource(DrawableResIds.widget_pause_button_selector);
								showNotification(
										currentSong
												.getMp3_file_name()
												.replaceFirst("\\.[^.]*$", ""),
										currentSong);
							}
						}
					} catch (Exception e) {
					}
				}
			}
		} else if (v == nextButton) {
			if (locked) {
				IconToast toast = new IconToast(AppConfig.context, 4);
				toast.setText(AppConfig.context
						.getString(StringIds.action_unlock_tip));
				toast.show();
			} else {
				if (AppContext.instancePrefs.getInt("playmode", 0) == 1) {
					playRandom();
				} else {
					playNext();
				}
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// While locked, every key is consumed, the back key included.
		if (locked) {
			IconToast toast = new IconToast(AppConfig.context, 4);
			toast.setText(AppConfig.context
					.getString(StringIds.action_unlock_tip));
			toast.show();
			return true;
		}
		// Checking the repeat count means a held back key navigates only once.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			backToMain();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Page timing for analytics is closed on pause and reopened in onResume.
		Analytics.onPageEnd("PlayAct");
		Analytics.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		Analytics.onPageStart("PlayAct");
		Analytics.onResume(this);
	}

	/**
	 * Each message updates the progress and then queues the next one 1000 ms later, so while it
	 * runs there is one pending message at a time.
	 */
	Handler progressHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			updateProgress();
			sendMessageDelayed(this.obtainMessage(0), 1000);
		};
	};

	public final void restartProgress() {
		// Removing pending messages first means repeated calls never start a second chain.
		stopProgress();
		progressHandler.sendEmptyMessage(0);
	}

	boolean userSeeking = false;
	/**
	 * When the user releases the bar, the thousandths value is mapped to milliseconds. For
	 * example, a 240000 ms duration at progress 250 seeks to 60000 ms.
	 */
	private SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {

		@Override
		public void onStopTrackingTouch(final SeekBar seekBar) {
			try {
				if (AudioPlayer.getInstance().getPlayer() != null) {
					long duration = AudioPlayer.getInstance().getPlayer()
							.getDuration();
					// Keeping the duration as a long stops duration × progress, up to 1000 ×
					// duration, from overflowing an int.
					long newposition = (duration * seekBar.getProgress()) / 1000;
					AudioPlayer.getInstance().getPlayer()
							.seekTo((int) newposition);
				}
			} catch (Exception ex) {
			}
		}

		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {
		}

		@Override
		public void onProgressChanged(final SeekBar seekBar, int progress,
				boolean fromuser) {
		}
	};

	/**
	 * Returns the current position in ms, or 0 when there is no player. For example, at 50000 of
	 * 200000 ms the bar goes to 250, and the remaining 150000 ms shows as "02:30".
	 */
	public final int updateProgress() {
		int curpos = 0;

		if (AudioPlayer.getInstance().getPlayer() != null) {
			try {
				curpos = AudioPlayer.getInstance().getPlayer()
						.getCurrentPosition();
				int duration = AudioPlayer.getInstance().getPlayer()
						.getDuration();

				// The duration must be positive to avoid dividing by zero before the player knows
				// the length.
				if (progressBar != null && duration > 0) {
					long pos = 1000L * curpos / duration;
					progressBar.setProgress((int) pos);
				}

				int remainpos = duration - curpos;
				int seconds, minutes, hours = 0;
				seconds = (remainpos / 1000) % 60;
				minutes = (remainpos / 1000) / 60 % 60;
				// Hours are only shown when present. For example, 3725000 ms left is 3725 s, which
				// gives 1 h, 2 min and 5 s, shown as "1:02:05".
				hours = (remainpos / 1000) / 3600;
				String remainStr = "";
				timeBuilder.setLength(0);

				if (hours > 0) {
					remainStr = timeFormatter
							.format("%d:%02d:%02d", hours, minutes, seconds)
							.toString();
				} else {
					remainStr = timeFormatter.format("%02d:%02d", minutes,
							seconds).toString();
				}
				remainTimeView.setText(remainStr + "");
			} catch (Exception ex) {
				// dont care
			}
		}

		return curpos;
	}

	@Override
	protected void onStart() {
		try {
			// Polling resumes only if audio is playing; a paused track's bar is not refreshed
			// until playSong or another restartProgress call.
			if (AudioPlayer.getInstance().getPlayer() != null
					&& AudioPlayer.getInstance().getPlayer().isPlaying()) {
				restartProgress();
			}
		} catch (Exception e) {
		}

		super.onStart();
	}

	@Override
	protected void onStop() {
		// Stopping here means no updates run while the screen is not visible.
		stopProgress();
		super.onStop();
	}

	/**
	 * Runs SongLoadRunnable on a new thread, separate from the SongLoader thread started in
	 * onCreate.
	 */
	public final void startBackgroundWork() {
		(new Thread(new SongLoadRunnable(this))).start();
	}

	public final NotificationManager getNotificationManager() {
		return notificationManager;
	}
}
