package ratings;

import commands.ActionCommand;

/**
 * A command of the feedback screen.
 */
public final class FeedbackCommand extends ActionCommand {

    public FeedbackCommand(FeedbackAction action, Object payload) {
        super(action, payload);
    }
}
