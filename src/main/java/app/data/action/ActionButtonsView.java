package app.data.action;

/**
 * A result view that can also display action buttons.
 */
public interface ActionButtonsView extends ResultView {
    void showButton(ActionButton actionButton);

    /** Shows the buttons again as they now stand. */
    void update();
}
