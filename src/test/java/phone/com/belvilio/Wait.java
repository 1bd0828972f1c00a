package phone.com.belvilio;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.Callable;

/**
 * Runs the main looper until a condition holds, while the app's worker threads do their part. The
 * looper's clock stands still here: delayed work runs only through idleFor.
 */
public final class Wait {
	/**
	 * Polls every 20 ms for up to 20 s of wall time. Assertion and runtime errors from the
	 * condition pass through unchanged, and checked exceptions are wrapped in AssertionError.
	 */
	public static void until(String what, Callable<Boolean> condition) {
		long end = System.currentTimeMillis() + 20000;
		try {
			while (true) {
				shadowOf(Looper.getMainLooper()).idle();
				if (condition.call())
					return;
				if (System.currentTimeMillis() > end)
					throw new AssertionError("timed out waiting for " + what);
				Thread.sleep(20);
			}
		} catch (AssertionError | RuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	/** Moves the main looper's clock on by the given time, letting worker threads run meanwhile. */
	public static void idleFor(long millis) {
		// Advances in 20 ms steps, so a value that is not a multiple of 20 rounds up. 500 ms takes
		// 25 steps.
		for (long t = 0; t < millis; t += 20) {
			shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}
}
