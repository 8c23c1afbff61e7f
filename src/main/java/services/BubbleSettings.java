package services;

/**
 * The settings of the floating button that shows over other apps.
 */
public interface BubbleSettings {
}
