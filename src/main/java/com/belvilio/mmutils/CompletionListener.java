/*
 * Forwards MediaPlayer completion to the owning AudioPlayer's listener, which is read at
 * completion time, so it may be set after play.
 */
package com.belvilio.mmutils;

import android.media.MediaPlayer;

final class CompletionListener implements MediaPlayer.OnCompletionListener {
	
	final AudioPlayer owner;

	CompletionListener(AudioPlayer theOwner) {
		owner = theOwner;
	}
	
	@Override
	public void onCompletion(MediaPlayer mp) {

		if (owner.listener != null) {
			owner.listener.onPlaybackComplete();
		}
	}

}
