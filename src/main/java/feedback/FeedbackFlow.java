package feedback;

import app.domain.usecase.RideSessionManager;

import holders.Holder;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import network.RidesApi;

import reports.FeedbackDraft;

import session.SessionEvent;

/**
 * The driver's report of a ride: the reasons the server offers (a ReasonList), the draft being
 * written, the ride, and whether the reasons are loading.
 */
public final class FeedbackFlow {
    public final Object rideManager;
    public final Object view;
    public final BehaviorSubject<Boolean> loading = BehaviorSubject.createDefault(false);
    public Object reasons;
    public FeedbackDraft draft;
    public SessionEvent session;

    public FeedbackFlow(RideSessionManager rideManager, ui.FeedbackView view) {
        this.rideManager = rideManager;
        this.view = view;
    }

    /** Sends the draft as the ride's report. */
    public Completable submit() {
        RidesApi api = (RidesApi) ((Holder) ((RideSessionManager) rideManager).apiHolder).value;
        ReportRequest report = new ReportRequest(session.getInfo().address, draft.reason, draft.details, draft.comment);
        return api.channelClient.connection.request(report);
    }
}
