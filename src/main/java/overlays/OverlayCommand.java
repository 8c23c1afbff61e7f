package overlays;

import commands.ActionCommand;

/**
 * A command for an overlay of the map screen.
 */
public final class OverlayCommand extends ActionCommand {

    public OverlayCommand(OverlayAction action, Object payload) {
        super(action, payload);
    }
}
