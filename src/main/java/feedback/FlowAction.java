package feedback;

import io.reactivex.rxjava3.functions.Action;

/**
 * Kind 0: the report's reasons are no longer loading.
 */
public final class FlowAction implements Action {
    public final FeedbackFlow flow;
    public final int kind;

    public FlowAction(FeedbackFlow flow, int kind) {
        this.flow = flow;
        this.kind = kind;
    }

    @Override
    public void run() {
        flow.loading.onNext(false);
    }
}
