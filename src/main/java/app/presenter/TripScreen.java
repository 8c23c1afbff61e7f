package app.presenter;

import app.di.AppComponent;
import app.domain.usecase.RideSessionManager;

import commands.RadiusCommand;

import id.MideViaController;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.operators.completable.CompletableDoFinally;

import ld.EventPayload;

import model.TariffSelection;

import tracking.ActionTracker;

import ub.ScreenContext;

/**
 * The working-radius screen's presenter (ControllerFactory 11): the radius starts at the driver's
 * own, capped by the ceiling of the driver's working settings, and moves by the worker's steps
 * while the driver holds increase or decrease; the radius and whether it may still grow or shrink
 * go to the view. Save sends the radius with the driver's selection, then the screen closes, as
 * it does on exit.
 */
public final class TripScreen extends BaseScreenPresenter {
    public MideViaController worker;
    public ActionTracker tracker;
    /** The step running while increase or decrease is held; null while neither is. */
    public Disposable stepping;

    public TripScreen(ScreenContext context) {
        super(context);
    }

    @Override
    public void injectDependencies(AppComponent component) {
        worker = component.createWorker();
        tracker = new ActionTracker(worker);
    }

    @Override
    public void onStart() {
        super.onStart();
        compositeDisposable.addAll(
                tracker.increasing.subscribe(new MideViaConsumer(this, 1)),
                tracker.decreasing.subscribe(new MideViaConsumer(this, 2)),
                worker.radiusChanges().subscribe(new MideViaConsumer(this, 0), error -> logger.error("Working radius", (Throwable) error)));
    }

    /** What the screen's interactor sends (a RadiusCommand and its value). */
    public void handleCommand(EventPayload command) {
        switch ((RadiusCommand) command.type) {
            case START_INCREASING_WORKING_RADIUS:
            case START_DECREASING_WORKING_RADIUS:
                stopStepping();
                // A step beyond the bounds ends the steps with an error, which leaves the radius.
                stepping = worker.stepRadius(command.type == RadiusCommand.START_INCREASING_WORKING_RADIUS ? 1 : -1)
                        .doOnError(error -> logger.debug(error.getMessage()))
                        .onErrorComplete()
                        .subscribe();
                compositeDisposable.add(stepping);
                return;
            case STOP_INCREASING_WORKING_RADIUS:
            case STOP_DECREASING_WORKING_RADIUS:
                stopStepping();
                return;
            case EXIT:
                close();
                return;
            default:
                // The radius goes in a copy of the driver's selection, which the session takes once
                // the server sends it back.
                RideSessionManager session = session();
                TariffSelection selection = ((TariffSelection) session.orderDetails).copy();
                selection.workingRadius = tracker.mideVia;
                compositeDisposable.add(new CompletableDoFinally(session.request(selection).ignoreElement(), new ViewResetAction(this, 6))
                        .doOnError(error -> logger.error("Working radius not saved", error))
                        .onErrorComplete()
                        .subscribe());
        }
    }

    public void stopStepping() {
        if (stepping != null) {
            stepping.dispose();
            stepping = null;
        }
    }
}
