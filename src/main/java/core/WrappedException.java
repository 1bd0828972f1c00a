package core;

/**
 * An error which may wrap another exception.
 */
public final class WrappedException extends RequestError {

    public WrappedException() {
        super();
    }

    /**
     * Keeps the cause so callers can inspect the underlying failure.
     */
    public WrappedException(Throwable cause) {
        super(cause);
    }
}
