/*
 * Consumer bound to a TimerState: kind 0 runs on subscription and marks the timer active, while
 * any other kind records the server clock offset from a presence update.
 */
package id;


import timer.TimerState;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import domain.PresenceState;

public final class TimestampConsumer implements Consumer {
    public final int kind;
    public final TimerState owner;

    public TimestampConsumer(TimerState timerState, int i) {
        this.kind = i;
        this.owner = timerState;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                Disposable disposable = (Disposable) obj;
                ((BehaviorSubject) this.owner.activeSubject).onNext(Boolean.TRUE);
                return;
            default:
                PresenceState presenceState = (PresenceState) obj;
                TimerState timerState = this.owner;
                // Offset is server time minus local now; for example, server 10,000 and local
                // 9,200 give 800, which DelayedTimerFunction later uses as its delay.
                timerState.offset = presenceState.serverTime - timerState.clock.now();
                return;
        }
    }
}
