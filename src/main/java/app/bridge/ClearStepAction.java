/*
 * Completion action for InitializeAppStep flows that, by kind, clears currentFlow, copies its
 * transition to the host, or clears subFlowHolder.
 */
package app.bridge;

import app.data.action.ScreenTransition;

import io.reactivex.rxjava3.functions.Action;

public final class ClearStepAction implements Action {
    public final int kind;
    public final InitializeAppStep step;

    public ClearStepAction(InitializeAppStep step, int kind) {
        this.kind = kind;
        this.step = step;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                this.step.currentFlow = null;
                return;
            case 1:
                {
                    InitializeAppStep step = this.step;
                    // Dereferences currentFlow, so it must run before kind 0 nulls it; in
                    // showState it is the subscriber, which doFinally calls first.
                    ScreenTransition transition = step.currentFlow.transition;
                    step.host.transition = transition;
                    return;
                }
            default:
                this.step.subFlowHolder = null;
                return;
        }
    }
}
