package actions;

import app.action.TypedPayload;

/**
 * A command of the rating presenter to its view, with its value.
 */
public final class ActionMessage extends TypedPayload {

    public ActionMessage(RatingAction type, Object payload) {
        super(type, payload);
    }
}
