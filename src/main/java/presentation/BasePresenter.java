package presentation;

import app.core2.Registry;

import binding.ViewBinder;

import mvp.BaseEvent;
import mvp.Storage;

/**
 * The base of the wallet screens' presenters: a screen's presenter (mvp.BasePresenter) that works
 * in the session of the registry that it is built with, and hears its view's events.
 */
public abstract class BasePresenter extends mvp.BasePresenter {
    public final Registry registry;

    protected BasePresenter(Registry registry) {
        super(registry);
        this.registry = registry;
    }

    public abstract void onViewEvent(BaseEvent event);

    public abstract ViewBinder createViewState(Storage storage);
}
