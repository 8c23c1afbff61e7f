package app.clickable;

/**
 * An item of a screen that the driver taps.
 */
public interface ClickableItemBase {
    void onClickHandler();
}
