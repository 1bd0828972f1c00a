package phone.com.belvilio.merge;

/**
 * Marker type only; CommonCell checks it for null before toggling.
 */
public interface CellSwitchListener {
}
