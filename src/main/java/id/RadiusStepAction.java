/*
 * Moves the controller's working radius one step up or down and publishes it to radiusSubject.
 * Stepping up uses stepUp from the threshold upward; stepping down uses stepUp only strictly above
 * the threshold; stepDown is used otherwise. A result that is unchanged, not positive, or above
 * the ceiling aborts with an IllegalStateException, which also ends the repeat loop in stepRadius.
 */
package id;

import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

public final class RadiusStepAction implements Action {
    public final int direction;
    public final MideViaController owner;

    public RadiusStepAction(MideViaController controller, int dir) {
        owner = controller;
        direction = dir;
    }

    // Direction 1 moves up to the next step boundary, any other value moves down
    @Override 
    public final void run() {
        MideViaController mideViaController = owner;
        BehaviorSubject subject = mideViaController.radiusSubject;
        long j = 0L;
        Long n = (Long)subject.getValue();
        // No radius yet counts as 0, so a down step from there always fails the check below.
        long r = n != null ? n.longValue() : 0L;
        long screeningRadius = r;
        if (direction == 1) {
            long nStep = screeningRadius >= mideViaController.stepThreshold ?
                mideViaController.stepUp : mideViaController.stepDown;
            // Rounds up to the next multiple of the step; with stepUp 500, stepDown 100 and
            // threshold 1000, 1050 goes to 1500 and 730 goes to 800.
            j = screeningRadius + nStep - screeningRadius % nStep;
        } else {
            long l2 = (screeningRadius > mideViaController.stepThreshold ? mideViaController.stepUp
                : mideViaController.stepDown);
            long l3 = screeningRadius % l2;
            boolean z3 = l3 > 0L;
            l2 = z3 ? l3 : l2;
            // Falls to the previous multiple, or one full step when already on one; with the
            // numbers above, 1050 goes to 1000, and 1000, not above the threshold, goes to 900.
            j = screeningRadius - l2;
        }
        n = Long.valueOf(j);
        boolean z4 = j == screeningRadius;
        r = 0L;
        // With a ceiling of 1200, stepping 1050 up to 1500 fails here.
        if (!z4 && j > r && j <= mideViaController.radiusCeiling) {
            z4 = true;
        } else {
            z4 = false;
        }
        if (!z4) {
            String str = "Working radius does not meet conditions anymore";
            IllegalStateException illegalStateException = new IllegalStateException(str);
            throw illegalStateException;
        }
        BehaviorSubject subject2 = mideViaController.radiusSubject;
        subject2.onNext(n);
    }
}
