package mainview;

/**
 * The driver's main screen, as its presenter attaches to it.
 */
public interface DriverMainView {
}
