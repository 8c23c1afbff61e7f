package model;

/**
 * The components of a screen that a presenter builds.
 */
public interface ScreenModel {
}
