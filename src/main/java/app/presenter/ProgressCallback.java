/*
 * RxJava action for ConfirmationScreen whose variant picks the work: 0 hides the progress
 * indicator, and any other value marks the screen dismissed and finishes it.
 */
package app.presenter;

import io.reactivex.rxjava3.functions.Action;

public final class ProgressCallback implements Action {

    public final int variant;
    public final ConfirmationScreen screen;

    public ProgressCallback(ConfirmationScreen confirmationScreen, int i) {
        this.variant = i;
        this.screen = confirmationScreen;
    }

    @Override
    public final void run() {
        switch (this.variant) {
            case 0:
                this.screen.emit(Sc.ConfirmationCommandType.SHOW_PROGRESS, Boolean.FALSE);
                break;
            default:
                this.screen.dismissed = true;
                this.screen.finish();
                break;
        }
    }
}
