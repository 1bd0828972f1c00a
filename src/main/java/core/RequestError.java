/*
 * Checked exception, built either without arguments or wrapping a cause.
 */
package core;

public class RequestError extends Exception {

	public RequestError() {
		super();
	}

	public RequestError(Throwable cause) {
		super(cause);
	}
}
