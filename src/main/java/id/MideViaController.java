/*
 * Keeps a working radius in radiusSubject, lets callers watch it, and moves it one step at a time.
 * radiusChanges uses MideViaMapper index 1 to recompute the step sizes and ceiling on each
 * settings emission, and merges that with direct changes to the subject. stepRadius runs
 * RadiusStepAction every 250 ms on the given scheduler until the action throws. That action reads
 * the fields index 1 sets, so stepping relies on radiusChanges having been subscribed and a
 * settings value having arrived.
 */
package id;

import app.location.ComponentOwner;
import app.location.SelectionTracker;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromAction;
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromPublisher;
import io.reactivex.rxjava3.internal.operators.flowable.FlowableRepeatWhen;
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

public final class MideViaController {
   public final SelectionTracker apiSource;
   /**
    * Upper limit for a stepped radius; RadiusStepAction rejects any new value above it.
    */
   public Long radiusCeiling;
   /**
    * Holds the latest radius; RadiusStepAction reads it and pushes each new value, and new
    * subscribers get the current value at once.
    */
   public final BehaviorSubject radiusSubject = BehaviorSubject.create();
   public final ComponentOwner driver;
   public final Scheduler scheduler;
   /**
    * Step sizes and radiusCeiling are filled by MideViaMapper case 1 on each settings
    * emission. Until then they are 0 and null.
    */
   public int stepDown;
   public int stepThreshold;
   public int stepUp;

   public MideViaController(ComponentOwner driver, SelectionTracker apiSource, Scheduler scheduler) {
      this.driver = driver;
      this.apiSource = apiSource;
      this.scheduler = scheduler;
   }

   public final io.reactivex.rxjava3.core.Observable radiusChanges() {
      BehaviorSubject settingsSubject = this.apiSource.geocodeModule.component.session.settingsSubject;
      MideViaMapper mapper = new MideViaMapper(this, 1);
      // distinctUntilChanged drops a radius equal to the one just emitted, such as the copy that
      // index 1 both pushes to the subject and returns.
      return Observable.merge(new ObservableMap<>(settingsSubject, mapper), this.radiusSubject).distinctUntilChanged();
   }

   public final io.reactivex.rxjava3.core.Completable stepRadius(int direction) {
      RadiusStepAction action = new RadiusStepAction(this, direction);
      Completable completable = new CompletableFromAction(action);
      MideViaMapper mapper = new MideViaMapper(this, 3);
      Flowable flowable = completable.toFlowable();
      // Index 3 turns each completion of the action into a 250 ms timer whose tick resubscribes;
      // an exception from the action ends the loop with an error.
      FlowableRepeatWhen when = new FlowableRepeatWhen<>(flowable, mapper);
      return new CompletableFromPublisher<>(when);
   }
}
