package deferred;

import data.DriverStatusStore;

import driver.StateModel;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Supplier;

import cache.OfferCache;

import restrictions.RestrictionsManager;

/**
 * Steps built only when their turn comes, by kind: 5 the offers kept in the cache (a copy), 6 the background
 * restrictions still allowed, 7 the driver's status known to the state store. A step can be
 * deferred as a Completable or as a Single.
 */
public final class DeferredSource implements Supplier<DeferredSource.Step> {
    public final Object target;
    public final int kind;

    public DeferredSource(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Step get() {
        switch (kind) {
            case 5:
                return new Step(Single.just(((OfferCache) target).snapshot()));
            case 6:
                return new Step(((RestrictionsManager) target).isAllowed() ? Completable.complete() : Completable.error(new IllegalStateException("Background restrictions not allowed")));
            default:
                return new Step(((DriverStatusStore) ((StateModel) target).statusStore).states.firstElement().ignoreElement());
        }
    }

    /** A step as either source: a Single step completes with its value, a Completable one has none. */
    public static final class Step implements CompletableSource, SingleSource<Object> {
        public final Object source;

        public Step(Object source) {
            this.source = source;
        }

        @Override
        public void subscribe(CompletableObserver observer) {
            if (source instanceof Single) {
                ((Single<?>) source).ignoreElement().subscribe(observer);
            } else {
                ((Completable) source).subscribe(observer);
            }
        }

        @Override
        public void subscribe(SingleObserver<? super Object> observer) {
            ((Single<Object>) source).subscribe(observer);
        }
    }
}
