package controls;

/**
 * Owns a screen model and assigns its controls.
 */
public interface ControlHost {
}
