package banners;

import commands.ActionCommand;

/**
 * A command for a banner.
 */
public final class BannerCommand extends ActionCommand {

    public BannerCommand(BannerAction action, Object payload) {
        super(action, payload);
    }
}
