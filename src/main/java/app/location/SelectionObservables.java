/*
 * Gives per-location access to favorite configs kept by a FavoriteUseCase. The constructor
 * flat-maps the session's error subject through an A_2 mapper into Completables. observeFor joins
 * any cached config for a location with the later updates that match it.
 */
package app.location;

import model.Address;
import model.ConfigSnapshot;

import app.presentation.MultiFunction;

import channels.ChannelMatcher;
import channels.FavoriteUseCase;

import sources.DraftSource;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableEmpty;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFilter;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFlatMapCompletableCompletable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.Objects;
import java.util.Optional;

import java.util.HashMap;

import com.google.firebase.messaging.A_2;

public final class SelectionObservables {
    public final FavoriteUseCase favoriteUseCase;

    public SelectionObservables(DraftSource source, FavoriteUseCase favoriteUseCase) {
        super();
        CompositeDisposable disposables = new CompositeDisposable();
        this.favoriteUseCase = favoriteUseCase;
        PublishSubject errors = source.component.session.errorSubject;
        Objects.requireNonNull(favoriteUseCase);
        A_2 errorMapper = new A_2(favoriteUseCase, 16);
        errors.getClass();
        // With delayErrors false, the first failing inner Completable ends the error subscription.
        disposables.add(new ObservableFlatMapCompletableCompletable(errors, errorMapper, false).subscribe());
    }

    // Emits the cached value first, if there is one, then the matching changes
    public final Observable observeFor(Address location) {
        FavoriteUseCase useCase = this.favoriteUseCase;
        PublishSubject changes = useCase.updates;
        ChannelMatcher matcher = new ChannelMatcher(location, 1);
        changes.getClass();
        // ChannelMatcher kind 1 keeps only the updates that match the given location.
        ObservableFilter filter = new ObservableFilter<>(changes, matcher);
        MultiFunction mapper = new MultiFunction(10);
        ObservableMap map = new ObservableMap<>(filter, mapper);
        HashMap cache = useCase.configs;
        Observable cached;
        // The cache is read when observeFor is called, not when the result is subscribed. A config
        // stored between those two moments is not emitted first. For example, if configs holds an
        // entry for L, the subscriber gets that Optional, then each matching update mapped by
        // MultiFunction 10. If there is no entry, the subscriber gets only the updates.
        if (cache.get(location) != null) {
            cached = Observable.just(Optional.ofNullable((ConfigSnapshot) cache.get(location)));
        } else {
            cached = ObservableEmpty.INSTANCE;
        }
        // Both branches assign cached, so this check passes unless the cache changed between the
        // two get calls at 716 and 717.
        Objects.requireNonNull(cached, "other is null");
        // concat subscribes to the update stream only after the cached item has completed, so that
        // item is always delivered before any update.
        return Observable.concat(cached, map);
    }
}
