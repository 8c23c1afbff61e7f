package bindings;

/**
 * Binds a date shown on a screen.
 */
public class DateBinding {
}
