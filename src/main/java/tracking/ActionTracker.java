package tracking;

import id.MideViaController;
import id.MideViaMapper;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

/**
 * Tracks the driver's working radius (mideVia, in metres) within the worker's bounds, and tells
 * whether it may still grow (below the ceiling) or shrink (above the small step).
 */
public final class ActionTracker {
    public final MideViaController worker;
    public long mideVia;
    public boolean canIncrease;
    public boolean canDecrease;
    public final BehaviorSubject<Boolean> increasing = BehaviorSubject.create();
    public final BehaviorSubject<Boolean> decreasing = BehaviorSubject.create();

    public ActionTracker(MideViaController worker) {
        this.worker = worker;
    }

    /** Works out again whether one more step up or down stays within the bounds. */
    public void recalculate() {
        canIncrease = (Boolean) new MideViaMapper(worker, 2).apply(mideVia);
        canDecrease = (Boolean) new MideViaMapper(worker, 4).apply(mideVia);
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
