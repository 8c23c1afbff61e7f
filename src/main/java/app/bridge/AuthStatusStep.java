package app.bridge;

import app.android.ActivityNavigator;
import app.data.action.ScreenTransition;
import app.data.maybe.ConnectionState;
import app.flow.ActiveFlow;
import app.host.StepHost;
import app.core.MultiHolder;
import app.steps.FlowStep;

import com.lanviren.taxi.android.presentation.view.SignInStatusActivity;

/**
 * The step that shows the sign-in status page with the last auth state and token that the host
 * handed over; its flow (null while the page is not open) shows later states in place.
 */
public final class AuthStatusStep extends FlowStep {
    public ConnectionState state;
    public String token;
    public ActiveFlow flow;

    public AuthStatusStep(StepHost host) {
        super(host);
    }

    @Override
    public void start() {
        if (flow != null || !isActive()) {
            return;
        }
        openFlow(() -> {
            flow = new ActiveFlow(host.appContext, (MultiHolder) null);
            flow.token = token;
            flow.start(state);
            return flow;
        }, requestCode -> {
            ScreenTransition transition = host.transition;
            track("showSignInStatusPage", requestCode, transition);
            ((ActivityNavigator) navigator()).startForResult(SignInStatusActivity.class, requestCode, transition);
        }).doFinally(() -> flow = null).subscribe();
    }

    /** An open page shows the state in place; otherwise the page opens with it. */
    public void showState(ConnectionState state) {
        this.state = state;
        if (flow != null) {
            flow.token = token;
            flow.onStateChanged(state);
        } else {
            start();
        }
    }

    @Override
    public String getStepName() {
        return "AuthStatusStep";
    }
}
