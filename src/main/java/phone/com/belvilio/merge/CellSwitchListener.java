package phone.com.belvilio.merge;

/**
 * Marker type only; the switch in CommonCell toggles without it.
 */
public interface CellSwitchListener {
}
