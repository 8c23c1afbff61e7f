package screens;

/**
 * What hosts a screen's views.
 */
public interface ScreenHost {
}
