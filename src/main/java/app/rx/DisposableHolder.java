package app.rx;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import logging.Logger;

/**
 * Runs completables and holds their subscriptions; a failure is logged under the given name.
 */
public final class DisposableHolder {
    public final CompositeDisposable disposables = new CompositeDisposable();

    public void add(Completable completable, Logger logger, String name) {
        disposables.add(completable.subscribe(() -> { }, error -> logger.error("Failure in " + name, error)));
    }
}
