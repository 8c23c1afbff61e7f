package viewmodel;

/**
 * A checked or unchecked item of a screen model.
 */
public class Toggle {
}
