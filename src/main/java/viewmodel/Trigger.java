package viewmodel;

/**
 * An item of a screen model that the user fires, such as a button.
 */
public class Trigger {
}
