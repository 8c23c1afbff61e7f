package controller;

/**
 * The view side of a screen, as its presenter has bound it.
 */
public interface ScreenController {
}
