/*
 * Single-method callback that receives the RequestError a caller reports.
 */
package core;

public interface ErrorListener {
    public void onError(RequestError error);
}
