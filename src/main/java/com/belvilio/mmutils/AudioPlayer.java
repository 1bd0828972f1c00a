/*
 * Lazily created single player that plays one file or URL at a time on the music stream. It
 * reports the end of playback through CompletionListener to the public listener field.
 */
package com.belvilio.mmutils;

import android.media.AudioManager;
import android.media.MediaPlayer;

import java.io.IOException;

public final class AudioPlayer {
	private static AudioPlayer instance;

	public PlaybackListener listener;

	public static String currentPath;

	private MediaPlayer player;

	public static synchronized AudioPlayer getInstance() {

		if (instance == null) {

			instance = new AudioPlayer();

		}

		return instance;

	}

	public  void play(String filePath) {

		// The previous MediaPlayer is released first, so starting a new file stops the current
		// one.
		if (player != null) {

			player.release();

			player = null;

		}

		currentPath=filePath;

		player = new MediaPlayer();

		player.setAudioStreamType(AudioManager.STREAM_MUSIC);

		try {

			player.reset();

			player.setDataSource(filePath);

			player.prepare();

			player.start();

		} catch (IllegalArgumentException e) {

			e.printStackTrace();

		} catch (IllegalStateException e) {

			e.printStackTrace();

		} catch (IOException e) {

			e.printStackTrace();

		}

		player.setOnCompletionListener(new CompletionListener(this));

	}

	public MediaPlayer getPlayer() {

		return player;

	}

}
