package app.callbacks;

import app.presenter.SideMenuPresenter;

import signal.ClearSignal;

/**
 * A presenter's callback; variant 21 is the side menu's payout listener: when the payouts seen
 * change, the menu is combined again.
 */
public final class PresenterCallback implements Runnable {
    public final Object presenter;
    public final int variant;

    public PresenterCallback(Object presenter, int variant) {
        this.presenter = presenter;
        this.variant = variant;
    }

    @Override
    public void run() {
        switch (variant) {
            default:
                ((SideMenuPresenter) presenter).actionSubject.onNext(ClearSignal.INSTANCE);
        }
    }
}
