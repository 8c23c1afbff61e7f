package tracking;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

/**
 * Tracks the driver's working radius (mideVia, in metres) between its bounds, and tells whether it
 * may still grow or shrink by one step.
 */
public final class ActionTracker {
    public final long minRadius;
    public final long maxRadius;
    public final long step;
    public long mideVia;
    public boolean canIncrease;
    public boolean canDecrease;
    public final BehaviorSubject<Boolean> increasing = BehaviorSubject.create();
    public final BehaviorSubject<Boolean> decreasing = BehaviorSubject.create();

    public ActionTracker(long minRadius, long maxRadius, long step, long mideVia) {
        this.minRadius = minRadius;
        this.maxRadius = maxRadius;
        this.step = step;
        this.mideVia = mideVia;
        recalculate();
    }

    /** Works out again whether one more step up or down stays within the bounds. */
    public void recalculate() {
        canIncrease = mideVia + step <= maxRadius;
        canDecrease = mideVia - step >= minRadius;
    }

    /** Publishes the increasing and decreasing states, each only where its flag asks for it. */
    public void refresh(boolean increase, boolean decrease) {
        if (increase) {
            increasing.onNext(canIncrease);
        }
        if (decrease) {
            decreasing.onNext(canDecrease);
        }
    }
}
