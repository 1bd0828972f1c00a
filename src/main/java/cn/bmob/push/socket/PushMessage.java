/*
 * Wraps an outgoing payload with a priority taken from PushUtils.nextPriority when the message is
 * built.
 */
package cn.bmob.push.socket;

import config.PushUtils;

public final class PushMessage {
	private int priority = PushUtils.nextPriority();
	public byte[] payload;

	public PushMessage(byte[] payload) {
		this.payload = payload;
	}

	public final int getPriority() {
		return priority;
	}
}
