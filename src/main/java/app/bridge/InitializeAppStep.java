/*
 * Startup step that listens to the session manager's connection state and, through its
 * AuthEventHandler, completes or shows a state flow for each state. It counts as completed once
 * the state is SignedIn. start registers the listener and replays the current state, and stop
 * unregisters it and cancels open flows. showState either feeds a state into the open flow or
 * opens a new one.
 */
package app.bridge;

import java.util.concurrent.CopyOnWriteArrayList;

import app.data.maybe.ConnectionState;
import app.data.maybe.SessionManager;
import app.core.MultiHolder;
import app.graph.AppGraph;
import app.flow.ActiveFlow;
import app.host.StepHost;
import app.screen.SwitchFactory;
import settings.AppSettings;

/* 인증 상태 분석 → SignInStatusActivity 또는 앱 초기화
*  앱의 시작 상태를 결정 → 어떤 화면을 보여줄 것인가
*/
public final class InitializeAppStep extends AppStep {
    public final SessionManager appState;
    public final AppSettings settings;

    public ActiveFlow currentFlow;
    /**
     * False on construction and set only by stop(), so the InitializingApp state is shown on a
     * restart, not on the first start.
     */
    public boolean initializing;
    public AppDisabledStep subFlowHolder;
    public final MultiHolder reloadAction = new MultiHolder(this, 28);
    public final AuthEventHandler stateListener = new AuthEventHandler(this, 0);

    public InitializeAppStep(StepHost stepHost) {
        super(stepHost);
        AppGraph graph = this.host.graph;
        this.appState = graph.sessionManager;
        this.settings = graph.settings;
    }

    @Override
    public final void stop() {
        this.appState.listeners.remove(this.stateListener);
        if (this.currentFlow != null) {
            this.currentFlow.cancel();
        }

        if (this.subFlowHolder != null) {
            this.subFlowHolder.cancel();
        }

        this.initializing = true;
    }

    @Override
    public final boolean isCompleted() {
        return this.appState.state == ConnectionState.SignedIn;
    }

    @Override
    public final void start() {
        SessionManager state = this.appState;
        // Removing before adding keeps a single registration across repeated starts; the current
        // state is then replayed so the listener acts without waiting for the next change.
        state.listeners.remove(this.stateListener);
        CopyOnWriteArrayList listeners = state.listeners;
        AuthEventHandler stateListener = this.stateListener;
        if (!listeners.contains(stateListener)) {
            listeners.add(stateListener);
            if (stateListener != null) {
                ConnectionState current = state.state;
                if (current != null) {
                    stateListener.onAuthState(current);
                }
            }
        }

        if (this.initializing) {
            this.showState(ConnectionState.InitializingApp);
        }

        if (state.hasSession()) {
            state.startGrowthSession();
        } else {
            state.publishEvent();
        }

    }

    @Override
    public final String getStepName() {
        return "InitializeAppStep";
    }

    public final void showState(ConnectionState state) {
        ActiveFlow flow = this.currentFlow;
        if (flow != null) {
            flow.token = this.appState.token;
            flow.onStateChanged(state);
        } else {
            // No flow is opened while inactive, yet migration is still cleared below.
            if (this.isActive()) {
                SwitchFactory factory = new SwitchFactory(7, this, state);
                // doFinally clears currentFlow only after the subscriber has copied the flow's
                // transition to the host.
                this.openFlow(
                                 factory, new ShowPageConsumer(this, 0))
                        .doFinally(new ClearStepAction(this, 0))
                        .subscribe(new ClearStepAction(this, 1));
            }

            this.host.migrating = false;
        }
    }
}
