package driverontheway;

/**
 * The presenter of the on-the-way screen, as its menu reads it: the screen (whose view is the
 * activity) and the four entries of its menu bar.
 */
public final class DriverOnTheWayPresenter {
    public final Screen screen;
    public Object firstEntry;
    public Object secondEntry;
    public Object thirdEntry;
    public Object fourthEntry;

    public DriverOnTheWayPresenter(Screen screen) {
        this.screen = screen;
    }

    /** The screen with its view once one is attached. */
    public static final class Screen {
        public Object view;
    }
}
