package app.presenter;

import Sc.DriverCommandType;

import command.OrdersCommand;

import heatmap.HeatmapPoller;

import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

/**
 * Runs when a presenter's work ends. 0: the payout connect screen's URL request ended, so progress
 * is hidden; 1: the Stripe Connect page was opened, so the screen closes; 2: the orders screen's
 * preferences save ended, so progress is hidden; 5: the transactions page load ended; 15: the
 * main screen's heatmap request ended, so it no longer loads.
 */
public final class PresenterAction implements Action {
    public final Object presenter;
    public final int variant;

    public PresenterAction(Object presenter, int variant) {
        this.presenter = presenter;
        this.variant = variant;
    }

    @Override
    public void run() {
        switch (variant) {
            case 0:
                ((DualModePresenter) presenter).sendValue(DriverCommandType.SHOW_PROGRESS, Boolean.FALSE);
                return;
            case 1:
                ((DualModePresenter) presenter).close();
                return;
            case 2:
                ((OrdersPresenter) presenter).emitWith(OrdersCommand.SHOW_PROGRESS, Boolean.FALSE);
                return;
            case 5:
                ((HistoryPresenter) presenter).loadSubscription = null;
                return;
            case 15:
                ((BehaviorSubject<Boolean>) ((HeatmapPoller) presenter).loading).onNext(false);
                return;
            default:
                throw new IllegalStateException("No action of variant " + variant);
        }
    }
}
