package ui;

import app.presenter.DriverMenuPresenter;

import resolver.FeatureResolver;

/**
 * Runnables of presenters; kind 7: the location screen is shown again, so the location features
 * are checked again.
 */
public final class PresenterRunnable implements Runnable {
    public final Object presenter;
    public final int kind;

    public PresenterRunnable(Object presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            default:
                ((FeatureResolver) ((DriverMenuPresenter) presenter).getState()).resolve(false);
        }
    }
}
