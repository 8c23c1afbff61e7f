package screen;

/**
 * A screen's state: busy while an operation holds the screen, cleared when it is released.
 */
public final class ScreenState {

    public boolean busy;
}
