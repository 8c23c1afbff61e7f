package app.driver.offer;

/**
 * The view of the offer screen that is shown, null while none is: screens.ScreenListener kind 1
 * keeps it.
 */
public final class ActiveDialog {
    public static Object current;

    private ActiveDialog() {
    }
}
