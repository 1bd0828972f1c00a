/*
 * An empty interface with no methods, so implementing it adds no behavior.
 */
package phone.com.belvilio.act;

public interface ItemCallback {
}
