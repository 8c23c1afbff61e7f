package app.presenter;

import app.icon.IconSource;

import components.ComponentContext;

import core.Storage;

import messaging.MessageSender;

/**
 * A screen's presenter that builds its screen's view model once, when it is made, on its host,
 * with the app's texts and icons.
 */
public abstract class ViewPresenter implements ComponentContext {
    public final Storage host;
    public final MessageSender messages;
    public final IconSource icons;
    public final Object view;

    protected ViewPresenter(Storage host) {
        this.host = host;
        this.messages = new MessageSender(host.context());
        this.icons = new IconSource(host.context());
        this.view = createView();
    }

    protected abstract Object createView();
}
