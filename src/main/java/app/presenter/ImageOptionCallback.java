package app.presenter;

import Sc.ChannelCommandType;

import base.BasePresenter;
import base.ImageOption;

/**
 * Runs once the permission of an image option is settled: kind 0, when it is granted, opens the
 * option's camera or gallery; kind 1, when it was refused for good, tells the driver so.
 */
public final class ImageOptionCallback implements Runnable {

    public final BasePresenter presenter;
    public final ImageOption option;
    public final int kind;

    public ImageOptionCallback(BasePresenter presenter, ImageOption option, int kind) {
        this.presenter = presenter;
        this.option = option;
        this.kind = kind;
    }

    @Override
    public void run() {
        presenter.sendEvent(kind == 0 ? ChannelCommandType.OPEN_IMAGE_SOURCE : ChannelCommandType.SHOW_PERMISSION_REFUSED, option);
    }
}
