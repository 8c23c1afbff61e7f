package ratings;

import commands.ActionCommand;

/**
 * A command of the rating screen.
 */
public final class RatingCommand extends ActionCommand {

    public RatingCommand(RatingAction action, Object payload) {
        super(action, payload);
    }
}
