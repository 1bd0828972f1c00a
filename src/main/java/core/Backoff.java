/*
 * Tracks retries for one request. Each retryOrThrow counts a retry and grows the delay by the
 * factor, and rethrows the given error once the count passes the maximum.
 */
package core;

public final class Backoff {
	private final int maxRetries;

	private final float backoffFactor;
	private int delay = 2500;
	private int retryCount;

	public Backoff() {
		this((byte) 0);
	}

	private Backoff(byte marker) {
		maxRetries = 1;
		backoffFactor = 1;
	}

	/**
	 * 获取当前的延迟值，初始为2500
	 */
	public final int getDelay() {
		return delay;
	}

	/**
	 * 记录一次重试并按系数增加延迟，超过最大重试次数时抛出 error
	 */
	public final void retryOrThrow(RequestError error) throws RequestError {
		retryCount++;
		// With factor 1 the delay doubles: 2500 becomes 5000 on the first retry, and the second
		// call throws since maxRetries is 1.
		delay += delay * backoffFactor;
		if (!(retryCount <= maxRetries)) {
			throw error;
		}
	}

	/**
	 * 获取当前的重试次数
	 */
	public final int getRetryCount() {
		return retryCount;
	}
}
