/*
 * Told by AudioPlayer's completion listener when the current file finishes playing.
 */
package com.belvilio.mmutils;

public interface PlaybackListener {

	public void onPlaybackComplete();

}
