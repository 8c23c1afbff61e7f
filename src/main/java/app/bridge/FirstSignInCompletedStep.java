/*
 * Startup step that marks the first sign-in as done in the remote config and, while active, opens
 * a flow. It counts as completed once the config's firstSignInCompleted flag is true. start sends
 * the config update only when no live request exists, then opens the flow only if the step is
 * active.
 */
package app.bridge;

import app.config.RemoteConfig;
import app.factory.FlowFactory;
import app.flow.FlowHandle;
import app.host.StepHost;
import app.model.SignInRequest;
import app.screen.ScreenFactory;
import app.service.ConfigService;

import io.reactivex.rxjava3.disposables.Disposable;

public final class FirstSignInCompletedStep extends AppStep {
    public Disposable subscription;
    public FlowHandle subFlow;
    public long startedAt;
    public boolean completed;

    public FirstSignInCompletedStep(StepHost mainHost) {
        super(mainHost);
    }

    @Override
    public final void release() {
        // Closes and drops the sub-flow, so a second release finds nothing to close.
        super.release();
        if (this.subFlow != null) {
            this.subFlow.close();
            this.subFlow = null;
        }
    }

    @Override
    public final boolean isCompleted() {
        return ((RemoteConfig) this.host.configService().config).firstSignInCompleted;
    }

    @Override
    public final void start() {
        Disposable disposable = this.subscription;
        // A new update is sent only when none exists or the previous one was disposed, so repeated
        // starts do not queue duplicate requests.
        if (disposable == null || disposable.isDisposed()) {
            ConfigService configService = this.host.configService();
            SignInRequest request = ((RemoteConfig) configService.config).toSignInRequest();
            request.firstSignInCompleted = true;
            this.subscriptions.add(
                this.subscription = configService.update(request).subscribe(new FirstSignInCallback(this, 0))
            );
        }

        if (!this.isActive()) {
            return;
        }
        this.openFlow(
                        new FlowFactory(this, 16),
                        new ScreenFactory(this, 25))
                .onErrorComplete()
                .subscribe(new FirstSignInCallback(this, 1));
    }

    @Override
    public final String getStepName() {
        return "FirstSignInCompletedStep";
    }
}
