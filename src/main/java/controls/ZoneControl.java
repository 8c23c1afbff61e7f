package controls;

/**
 * A control that picks a zone.
 */
public class ZoneControl {
}
