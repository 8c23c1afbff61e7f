/*
 * Connects a ChannelState to a SyncSource and sends toggle requests. The constructor flat-maps
 * enables (CompletableMapper kind 0, items of type PlaceRequest) and disables (kind 1, items of
 * type Address) into Completables. It keeps both subscriptions in the disposables field, so
 * disposing that field stops both. updateEnabled sends a ToggleRequest through the source's
 * gateway, continues through an o_2 step, and exposes only completion or error.
 */
package app.location;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFlatMapCompletableCompletable;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.Objects;

import dto.ToggleRequest;

import channels.ChannelState;

import sources.SyncSource;

import com.google.firebase.messaging.o_2;

public final class SyncCoordinator {
    public final SyncSource source;
    /**
     * Holds the enable and disable subscriptions made in the constructor.
     */
    public final CompositeDisposable disposables;
    public final ChannelState channelState;

    public SyncCoordinator(SyncSource source, ChannelState channelState) {
        super();
        this.disposables = new CompositeDisposable();
        this.source = source;
        this.channelState = channelState;
        PublishSubject enables = source.enables;
        CompletableMapper enableMapper = new CompletableMapper(channelState, 0);
        enables.getClass();
        // With delayErrors false, the first failing enable action ends the enable stream.
        Disposable enableUpdates = new ObservableFlatMapCompletableCompletable(enables, enableMapper, false).subscribe();
        Objects.requireNonNull(channelState);
        CompletableMapper disableMapper = new CompletableMapper(channelState, 1);
        PublishSubject disables = source.disables;
        disables.getClass();
        this.disposables.addAll(enableUpdates, new ObservableFlatMapCompletableCompletable(disables, disableMapper, false).subscribe());
    }

    public final Completable updateEnabled(boolean enabled) {
        SyncSource source = this.source;
        source.getClass();
        // The flag is boxed because ToggleRequest.enabled is a Boolean field.
        Boolean value = enabled;
        ToggleRequest request = new ToggleRequest();
        request.enabled = value;
        // Any value from the o_2 step is dropped by ignoreElement, so the caller learns only
        // whether the send and the follow-up step succeeded.
        return source.control.gateway.send(request).flatMapMaybe(new o_2(enabled, source)).ignoreElement();
    }
}
