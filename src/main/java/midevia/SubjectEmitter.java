/*
 * Runnable that pushes a ClearSignal into one of the interactor's four press subjects, chosen by
 * kind: 0 starts and 1 stops increasing, 2 starts decreasing, and any other value stops
 * decreasing. The subject field is read at run time, so buildEvents must have run first.
 */
package midevia;

import signal.ClearSignal;

public final class SubjectEmitter implements Runnable {
    public final int kind;
    public final MideViaInteractor interactor;

    public SubjectEmitter(MideViaInteractor interactor, int kind) {
        this.kind = kind;
        this.interactor = interactor;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.interactor.startIncreasing.onNext(ClearSignal.INSTANCE);
                return;
            case 1:
                this.interactor.stopIncreasing.onNext(ClearSignal.INSTANCE);
                return;
            case 2:
                this.interactor.startDecreasing.onNext(ClearSignal.INSTANCE);
                return;
            default:
                this.interactor.stopDecreasing.onNext(ClearSignal.INSTANCE);
                return;
        }
    }
}
