/*
 * Implements the RxJava callbacks behind MideViaController's radius stream and its repeated
 * stepping, choosing the behaviour by the index given at construction. Index 1 runs on each
 * settings emission: it recomputes the step sizes and ceiling on the shared controller, seeds its
 * radius subject and returns that same value. Index 3 is the repeat handler for stepRadius and
 * builds a fresh index 0 instance, which turns each completion into a 250 ms timer on the
 * controller's scheduler. Index 2 and the default are bound checks against the ceiling and the
 * down step, fields that only index 1 fills.
 */
package id;

import model.RadiusConfig;

import radius.Preconditions;

import app.domain.usecase.RideSessionManager;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.functions.ObjectHelper;
import io.reactivex.rxjava3.internal.operators.flowable.FlowableEmpty;
import io.reactivex.rxjava3.internal.operators.flowable.FlowableFlatMap;
import io.reactivex.rxjava3.internal.operators.flowable.FlowableScalarXMap;
import io.reactivex.rxjava3.internal.operators.flowable.FlowableTimer;
import io.reactivex.rxjava3.operators.ScalarSupplier;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.Objects;

import java.util.concurrent.TimeUnit;

import se.AppComponent;

import config.ConfigMath;

/**
 * A single class that serves several RxJava callbacks of MideViaController. The index i
 * chooses which one runs.
 */
public final class MideViaMapper implements Function {
    public final int i;
    public final MideViaController owner;

    public MideViaMapper(MideViaController mideViaController, int i) {
        this.i = i;
        owner = mideViaController;
    }

    // 0: repeat delay, 1: initial radius, 2 and default: radius bounds, 3: repeat handler
    @Override 
    public final Object apply(Object obj) {
        boolean z = true;
        switch (i) {
            case 0: {
                MideViaController wrc = owner;
                TimeUnit timeUnit = TimeUnit.MILLISECONDS;
                int bufferSize = Flowable.bufferSize();
                Objects.requireNonNull(timeUnit, "unit is null");
                Scheduler scheduler = wrc.scheduler;
                Objects.requireNonNull(scheduler, "scheduler is null");
                // Math.max keeps the delay non-negative; the timer emits once after 250 ms, and
                // that emission is what makes repeatWhen run the step action again.
                FlowableTimer flowableTimer = new FlowableTimer(Math.max(0L, 250L), timeUnit, scheduler);
                return flowableTimer;
            }
            case 1: {
                MideViaController wrc2 = owner;
                // Both step sizes and the threshold come from the same radiusConfig, each scaled
                // by its own factor and narrowed to int; they are overwritten on every settings
                // emission.
                RadiusConfig radiusConfig = ((AppComponent) wrc2.apiSource.geocodeModule.component.session.settings).radiusConfig;
                wrc2.stepUp = (int) ConfigMath.scale(0.5, radiusConfig);
                wrc2.stepDown = (int) ConfigMath.scale(0.10000000149011612, radiusConfig);
                wrc2.stepThreshold = (int) ConfigMath.scale(1.0, radiusConfig);
                RideSessionManager rideSessionManager = (wrc2.driver.source.component.session);
                wrc2.radiusCeiling = ((AppComponent) rideSessionManager.settings).radiusCeiling;
                // The starting radius comes from the order details and the settings ceiling; it is
                // pushed into radiusSubject as well as returned, so both merged sources in
                // radiusChanges carry it.
                Long au = Preconditions.computeRadiusCeiling(rideSessionManager.orderDetails, ((AppComponent) rideSessionManager.settings).radiusCeiling);
                BehaviorSubject radiusBhSubject = wrc2.radiusSubject;
                radiusBhSubject.onNext(au);
                return au;
            }
            case 2: {
                Long l = (Long)obj;
                MideViaController wrc3 = owner;
                // True only while the value is below the ceiling; at or above it, for example 5000
                // against a ceiling of 5000, the answer is false.
                if (l >= wrc3.radiusCeiling) {
                    z = false;
                }
                Boolean b = Boolean.valueOf(z);
                return b;
            }
            case 3: {
                Flowable flowable = (Flowable)obj;
                MideViaController wrc4 = owner;
                MideViaMapper wrm = new MideViaMapper(wrc4, 0);
                int bufferSize = Flowable.bufferSize();
                ObjectHelper.verifyPositive(bufferSize, "maxConcurrency");
                ObjectHelper.verifyPositive(bufferSize, "bufferSize");
                // A constant signal source skips the flat-map: a null value gives an empty
                // Flowable, and anything else is mapped straight through the index 0 instance.
                if (flowable instanceof ScalarSupplier) {
                    Flowable flowable2;
                    ScalarSupplier scalarSupplier = (ScalarSupplier)flowable;
                    Object get = scalarSupplier.get();
                    if (get == null) {
                        flowable2 = FlowableEmpty.INSTANCE;
                    } else {
                        flowable2 = FlowableScalarXMap.scalarXMap(get, wrm);
                    }
                    return flowable2;
                }
                // Otherwise every completion signal is flat-mapped to its own timer, with errors
                // not delayed and both concurrency and buffer set to Flowable.bufferSize(), which
                // verifyPositive checked above.
                FlowableFlatMap flowableFlatMap = new FlowableFlatMap(flowable, wrm, false,
                        bufferSize, bufferSize);
                return flowableFlatMap;
            }
            default: {
                Long l = (Long)obj;
                MideViaController wrc5 = owner;
                // True only while the value is above the down step; with stepDown 100, a value of
                // 100 gives false and 101 gives true.
                if (l <= wrc5.stepDown) {
                    z = false;
                }
                Boolean b = Boolean.valueOf(z);
                return b;
            }
        }
    }
}
