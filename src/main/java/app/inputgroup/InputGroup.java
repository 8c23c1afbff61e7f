package app.inputgroup;

import android.app.Activity;

import app.widget.InputWidget;

/**
 * Three text fields of a screen that are filled in together.
 */
public final class InputGroup {
    public final InputWidget firstInput;
    public final InputWidget secondInput;
    public final InputWidget thirdInput;

    public InputGroup(Activity activity, int firstId, int secondId, int thirdId) {
        this.firstInput = new InputWidget(activity, firstId);
        this.secondInput = new InputWidget(activity, secondId);
        this.thirdInput = new InputWidget(activity, thirdId);
    }
}
