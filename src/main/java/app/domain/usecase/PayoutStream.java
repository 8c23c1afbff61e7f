/*
 * Runs several separate jobs on five untyped fields, and every method casts those fields to the
 * types its job expects, so an instance supports only the methods that match how its fields were
 * set. Built from a RideSessionProvider, it requests payouts and subscribes to connection and sync
 * changes, keeping the subscriptions in a CompositeDisposable that stop() clears. Built from a
 * payout collection, it tracks readiness: setPayouts fills the expected list, addPayout fills the
 * received map, and updateReady publishes each change through a BehaviorSubject. As a d0_2 it
 * serializes a payload once in d, reports the payload's size to tracers and passes it on in close,
 * while sendPending sends produced changes to a tracker.
 */
package app.domain.usecase;

import D0.y_2;

import payout.Location;
import payout.PayoutKind;

import presenter.Presenter;
import presenter.RideSessionProvider;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromRunnable;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeDoFinally;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeIgnoreElementCompletable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap;
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnError;
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMapMaybe;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.MaybeSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import app.wallet.payments.A_2;

import pf.Z_2;

import qf.W1_2;
import qf.d0_2;

import protocol.StatusRequest;
import driverstatus.ConnectionStatus;

import sources.HeaderSource;
import app.location.ConnectionStateHolder;
import id.ToggleSubjectConsumer;
import id.OfferActions;
import offer.Offer;
import scheduledjobs.OfferFunctions;
import app.screen.SwitchFactory;
import app.data.action.OneShotAction;
import sync.SyncTask;
import tracking.SyncUseCase;
import mappers.StreamMapper;
import toggles.ToggleFactory;
import state.CombinedState;
import app.driver.DriverPresenter;
import tasks.FinishAction;

/**
 * close and d read callback as qf.b_2, disposables as Z_2 and source as W1_2, so only an instance
 * whose fields were set that way can use them.
 */
public final class PayoutStream implements d0_2 {
    public Object source;       // RideSessionProvider, W1_2 tracers, oa.m_2 tracker or LinkedList<Location>
    public boolean started;      // also `ready`
    public Object disposables;  // CompositeDisposable, Z_2, ConnectionStateHolder, y_2 root or BehaviorSubject<Boolean>
    public Object callback;      // CombinedState, qf.b_2, D0.m_2 results or Runnable listener
    public Object payload;       // session state, byte[] payload, app.wallet.payments.A_2 producer or HashMap of payouts

    /**
     * Leaves every field null and started false, so the fields must be assigned before any method
     * that casts them is called.
     */
    public PayoutStream() {}

    public PayoutStream(RideSessionProvider provider) {
        disposables = new CompositeDisposable();
        source = provider;
        started = false;
        // The session state is read once, so a later reassignment of the manager's field does not
        // reach payload.
        payload = provider.sessionManager().sessionState;
    }

    public PayoutStream(Collection<Location> payouts, Runnable callback) {
        disposables = BehaviorSubject.createDefault(Boolean.FALSE);
        source = new LinkedList();
        payload = new HashMap<>();
        // Here started serves as the ready flag and begins as true; updateReady flips it only when
        // it computes false.
        started = true;
        this.callback = callback;
        boolean added = false;
        for (Location payout : payouts) {
            if (payout.kind == PayoutKind.PAYOUT) {
                // added becomes true once put returns null, which happens for a key that was
                // absent.
                added |= ((HashMap)payload).put(payout.key, payout) == null;
            }
        }
        // With the expected list still empty, any added payout makes updateReady compute false (1
        // > 0), so the subject emits false and the callback runs once; with nothing added, started
        // stays true.
        if (added) {
            updateReady();
        }
    }

    public void updateReady() {
        Map<?, ?> mapped = (Map<?, ?>)payload;
        // Ready means the map is no larger than the list and holds every listed key. Example: list
        // {a, b} with map {a, b} is ready; map {a} fails the key check on b; map {a, b, c} fails
        // the size check, 3 > 2.
        boolean ready = mapped.size() <= ((LinkedList<?>)source).size();
        if (ready) {
            for (Location payout : (LinkedList<Location>)source) {
                if (!((Map<?, ?>)payload).containsKey(payout.key)) {
                    ready = false;
                    break;
                }
            }
        }
        // The subject and callback fire only when the state flips, so a repeated call with the
        // same outcome is silent.
        if (this.started != ready) {
            this.started = ready;
            ((BehaviorSubject)disposables).onNext(ready);
            Runnable callback = (Runnable)this.callback;
            if (callback != null) {
                callback.run();
            }
        }
    }

    public void requestPayout(Offer offer, boolean gilgamesh) {
        // A locked offer or an unavailable request handler ends the call without making a request.
        if (!offer.locked) {
            RideSessionProvider provider = (RideSessionProvider)source;
            if (!provider.requestHandler.isAvailable(provider)) {
                return;
            }
            SwitchFactory onGranted = new SwitchFactory(9, this, offer);
            ToggleFactory onResult = new ToggleFactory(1, this, gilgamesh);
            Maybe maybe = provider.requestHandler.request(provider, onGranted, onResult);
            // The OneShotAction runs once the request terminates or is disposed; keeping the
            // disposable lets stop() cancel a pending request.
            Disposable disposable = new MaybeDoFinally<>(maybe, new OneShotAction(this, 18)).subscribe();
            ((CompositeDisposable)disposables).add(disposable);
        }
    }

    public void closeCalls() {
        // Runs only while started is false: it calls b() on the payload's b, then z() on each of
        // the first c entries of the tracker's array, then h().
        if (!started) {
            ((A_2) payload).b.b();
            oa.m_2 tracker = (oa.m_2) source;
            a0.d_2 nodes = tracker.b.b;
            int count = nodes.c;
            // The check stops the do-while from reading items[0] when the list is empty.
            if (count > 0) {
                Object[] items = nodes.a;
                int index = 0;
                do {
                    ((x0.d_2) items[index]).z();
                } while (++index < count);
            }
            tracker.b.b.h();
        }
    }

    public void stopWith(FinishAction onFinished) {
        CombinedState state = (CombinedState)callback;
        // With no CombinedState present, nothing happens and onFinished never runs.
        if (state != null) {
            Presenter presenter = (DriverPresenter)state.value;
            if (onFinished != null) {
                MaybeSubject subject = presenter.subject;
                // onFinished runs after the presenter's MaybeSubject succeeds or completes, and
                // any element is ignored; an error skips it.
                Disposable disposable = new MaybeIgnoreElementCompletable<>(subject).andThen(new CompletableFromRunnable(onFinished))
                        .subscribe();
                ((CompositeDisposable)disposables).add(disposable);
            }
            // finish() runs whether or not a callback was attached.
            presenter.finish();
        }
    }

    // The result holds bit 1 from the tracker dispatch and bit 2 from the final change scan.
    public int sendPending(id.o_2 callback, x0.l_2 finalizeHandler, boolean flush) {
        // results is a scratch collection that the root's p fills for each change; it is cleared
        // after each tracker call so no entries carry over to the next change.
        D0.m_2 results = (D0.m_2) this.callback;
        // started guards against reentry: a nested call returns 0, and the finally block resets
        // the flag even if a step throws.
        if (started) {
            return 0;
        }
        started = true;
        try {
            id.e_2 produced = ((A_2) payload).v(callback, finalizeHandler);
            S.m_2 changes = produced.b;
            // If any change has d or h set, only changes that pass w4.a_2.c are dispatched;
            // otherwise all of them are.
            boolean dispatchAll = true;
            int count = changes.l();
            for (int index = 0; index < count; index++) {
                x0.h_2 change = (x0.h_2) changes.m(index);
                if (change.d || change.h) {
                    dispatchAll = false;
                    break;
                }
            }
            int size = changes.l();
            oa.m_2 tracker = (oa.m_2) source;
            for (int index = 0; index < size; index++) {
                x0.h_2 change = (x0.h_2) changes.m(index);
                if (dispatchAll || w4.a_2.c(change)) {
                    boolean touch = change.i == 1;
                    ((y_2) disposables).p(change.c, (D0.m_2) this.callback, touch, true);
                    // The tracker is called only for changes that produced results.
                    if (!results.isEmpty()) {
                        tracker.d(change.a, results, w4.a_2.c(change));
                        results.clear();
                    }
                }
            }
            tracker.b.x();
            // Bit 1 is set when tracker.f returns true for the produced batch.
            int dispatched = tracker.f(produced, flush) ? 1 : 0;
            int moved = 0;
            int total = changes.l();
            for (int index = 0; index < total; index++) {
                x0.h_2 change = (x0.h_2) changes.m(index);
                long position = change.g;
                // Bit 2 comes from the first change where change.a() holds and o0.c_2.a returns
                // false for o0.c_2.f(change.c, change.g) against 0. Example: with both bits set
                // the result is 1 | 2 = 3.
                if (!o0.c_2.a(o0.c_2.f(change.c, position), 0L) && change.a()) {
                    moved = 2;
                    break;
                }
            }
            return dispatched | moved;
        } finally {
            started = false;
        }
    }

    public void subscribeUpdates() {
        // started prevents a second subscription and is set only once the first subscription has
        // been added.
        if (!started) {
            RideSessionProvider provider = (RideSessionProvider)source;
            RideSessionManager manager = provider.sessionManager();
            OfferActions offers = (OfferActions)manager.trackerFactory.get();
            Observable state = manager.connectionStateSubject.hide();
            SyncUseCase sync = offers.state.syncUseCase;
            PublishSubject changes = sync.changes;
            ArrayList pending = sync.pendingStore.snapshot();
            // Putting the pending snapshot before the live changes gives combineLatest an initial
            // list, so it can emit as soon as the connection state emits.
            Observable combined = Observable.combineLatest(state, Observable.concat(Observable.just(pending), changes), new OfferFunctions(29));
            StreamMapper mapper = new StreamMapper(this, 9);
            ((CompositeDisposable)disposables).add(new ObservableMap<>(combined, mapper).subscribe(new SyncTask(this, 24)));
            started = true;
        }
    }

    public Maybe observeNetwork(boolean available) {
        ConnectionStatus status = available ? ConnectionStatus.ONLINE : ConnectionStatus.OFFLINE;
        HeaderSource computer = ((ConnectionStateHolder)disposables).source;
        StatusRequest request = new StatusRequest();
        request.status = status;
        Single single = computer.client.api.sendStatus(request);
        ToggleSubjectConsumer onError = new ToggleSubjectConsumer(0, this, available);
        // The error consumer, given the requested availability, sees a failed send before the
        // subscriber does; the error is still passed on.
        SingleDoOnError withErrorHandler = new SingleDoOnError<>(single, onError);
        com.google.firebase.messaging.o_2 mapper = new com.google.firebase.messaging.o_2(available, this);
        // A successful send is turned into the returned Maybe by the mapper.
        return new SingleFlatMapMaybe<>(withErrorHandler, mapper);
    }

    public void setPayouts(List<Location> loads) {
        LinkedList<Location> loc = (LinkedList<Location>)source;
        // The expected list is replaced rather than merged; a null argument leaves it empty.
        loc.clear();
        PayoutKind payout = PayoutKind.PAYOUT;
        List<Location> result;
        if (loads != null) {
            ArrayList<Location> filtered = new ArrayList<>(loads.size());
            for (Location l : loads) {
                if (l.kind == payout) {
                    filtered.add(l);
                }
            }
            result = filtered;
        } else {
            result = Collections.emptyList();
        }
        loc.addAll(result);
        // Example: with a null argument and an empty map, updateReady finds 0 <= 0 and no key to
        // check, so the instance becomes ready.
        updateReady();
    }

    public void stop() {
        // Afterwards started is false, so subscribeUpdates can subscribe again.
        if (started) {
            stopWith(null);
            ((CompositeDisposable)disposables).clear();
            started = false;
        }
    }

    public void addPayout(Location payout) {
        // Other kinds are ignored; a repeated key replaces the earlier entry, so the map counts
        // distinct keys.
        if (payout.kind == PayoutKind.PAYOUT) {
            ((HashMap)payload).put(payout.key, payout);
            updateReady();
        }
    }

    @Override
    public d0_2 b(pf.i setting) {
        // Ignores the setting and returns the same instance.
        return this;
    }

    @Override
    public boolean c() {
        return started;
    }

    @Override
    public void close() {
        // Requires d to have filled payload first; after handing payload and the Z_2 to the
        // callback's g0.y, it drops both references.
        started = true;
        Q4.a_2.p("Lack of request message. GET request is only supported for unary requests", ((byte[])payload) != null);
        ((rf.k_2) (qf.b_2) callback).g0.y((Z_2) disposables, (byte[]) payload);
        payload = null;
        disposables = null;
    }

    @Override
    public void d(vf.a_2 headers) {
        // Checks that payload is still unset, so d writes it at most once.
        Q4.a_2.p("writePayload should not be called multiple times", ((byte[])payload) == null);
        try {
            payload = O5.f_2.b(headers);
        } catch (IOException e) {
            // An IOException from serialization is rethrown unchecked.
            throw new RuntimeException(e);
        }
        W1_2 tracerHolder = (W1_2)source;
        // Tracers are notified in four passes, each covering all tracers before the next starts.
        // Example: a 40-byte payload gives i(0), j(40, 40, 0), k(40), l(40).
        for (pf.h_2 t : tracerHolder.a) {
            t.i(0);
        }
        long bytesSent = ((byte[])payload).length;
        long firstBytes = ((byte[])payload).length;
        for (pf.h_2 t : tracerHolder.a) {
            t.j(bytesSent, firstBytes, 0);
        }
        long now = ((byte[])payload).length;
        for (pf.h_2 t : tracerHolder.a) {
            t.k(now);
        }
        long nanos = ((byte[])payload).length;
        for (pf.h_2 t : tracerHolder.a) {
            t.l(nanos);
        }
    }

    @Override
    public void f(int count) {
    }

    @Override
    public void flush() {
    }
}
