package actions;

import app.bridge.DelegatingHandler;
import app.domain.usecase.RideSessionManager;
import app.wallet.payments.ConnectionTracker;

import feedback.ReportRequest;


import io.reactivex.rxjava3.core.Completable;

import java.util.function.Consumer;

import model.ServerResponse;

import mvp.BasePresenter;

import network.RidesApi;

import reports.FeedbackDraft;

import session.SessionEvent;

/**
 * The driver's cancellation of an order: the reasons the server offers (a ReasonList), the draft
 * being written, the order, and the view that shows each step (a DelegatingHandler on the order's
 * presenter). callback hears whether a request of the cancellation is running.
 */
public final class OrderActions {
    public final Object rideManager;
    public final Consumer<Boolean> callback;
    public final Object view;
    public Object reasons;
    public FeedbackDraft draft;
    public SessionEvent session;

    /** The tracker is the order's connection tracker, which the cancellation does not read. */
    public OrderActions(ConnectionTracker tracker, Consumer callback, DelegatingHandler view) {
        this.rideManager = ((BasePresenter) view.getInstance()).sessionManager();
        this.callback = callback;
        this.view = view;
    }

    /**
     * Sends the draft as the order's cancellation: once the server has cancelled the order the
     * cancellation closes; one that the server refuses is told to the view.
     */
    public Completable submit() {
        RidesApi api = (RidesApi) ((RideSessionManager) rideManager).apiHolder.value;
        ReportRequest report = new ReportRequest(session.getInfo().address, draft.reason, draft.details, draft.comment);
        DelegatingHandler shown = (DelegatingHandler) view;
        return api.channelClient.connection.send(report)
                .flatMapCompletable(answer -> ((ServerResponse) answer).code == 0 ? Completable.complete() : Completable.error(new IllegalStateException("Cancellation refused")))
                .doOnComplete(shown::closeCancellation)
                .doOnError(refused -> shown.notifyCancellationError())
                .onErrorComplete()
                .doOnSubscribe(started -> callback.accept(true))
                .doFinally(() -> callback.accept(false));
    }

    /** Forgets the reasons, the draft and the order, as before the driver asked to cancel. */
    public void reset() {
        reasons = null;
        draft = null;
        session = null;
    }
}
