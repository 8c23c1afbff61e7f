package app.codeinput;

import android.app.Activity;

import items.OnTheWayButtonBase;

/**
 * The field where the driver types a code, one box a digit.
 */
public class CodeInputWidget extends OnTheWayButtonBase {

    public CodeInputWidget(Activity activity, int id) {
        super(activity, id);
    }
}
