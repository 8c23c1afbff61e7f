/*
 * Serves the startup init call made in SessionManager.startGrowthSession in two roles. As an event
 * callback it clears the session's connected flag. As the flatten function it turns the
 * InitResponse into the Maybe that follows. The response address is stored and run through a chain
 * of dependency steps whose result is written to the store, and the returned Maybe then emits the
 * response payload.
 */
package app.data.maybe;

import callables.DependencyCallable;

import store.StoreHolder;

import model.Address;
import model.InitResponse;

import session.SessionConsumer;

import storage.StoreTask;

import steps.DependencyStep;

import filters.FilterFunction;

import di.Dependencies;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.functions.BiConsumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeFlatMapCompletable;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeFlatten;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeFromCallable;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeMap;

public final class ConnectFlow implements BiConsumer, Function {
    public final SessionManager session;

    public ConnectFlow(SessionManager sessionManager) {
        this.session = sessionManager;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        // As a doOnEvent callback this fires alike on success, on error and on empty completion of
        // the init call; both arguments are ignored.
        this.session.connected = false;
    }

    @Override
    public final Object apply(Object obj) {
        InitResponse initResponse = (InitResponse) obj;
        SessionManager sessionManager = this.session;
        Dependencies dependencies = sessionManager.dependencies;
        Address currentUser = initResponse.address;
        // The driver that the server knows this installation by is the one that signs in.
        sessionManager.userRequest = currentUser;
        DependencyCallable dependencyCallable = new DependencyCallable(4, dependencies, currentUser);
        MaybeFromCallable fromCallable = new MaybeFromCallable<>(dependencyCallable);
        // SwitchFunction type 7 wraps the address in an AddressWrapper before the dependency steps
        // see it.
        MaybeMap map = new MaybeMap<>(fromCallable, new SwitchFunction(7));
        MaybeMap map1 = new MaybeMap<>(map, new DependencyStep(dependencies, 0));
        MaybeMap map2 = new MaybeMap<>(map1, new DependencyStep(dependencies, 1));
        MaybeFlatten flatten = new MaybeFlatten<>(map2, new DependencyStep(dependencies, 2));
        MaybeFlatten flatten1 = new MaybeFlatten<>(flatten, new DependencyStep(dependencies, 3));
        StoreHolder store = (StoreHolder) dependencies.store;
        StoreTask storeTask = new StoreTask(store, 1);
        // Errors matching FilterFunction 29 end the chain quietly; other errors are first reported
        // to SessionConsumer type 4.
        Completable completable = new MaybeFlatMapCompletable<>(flatten1, storeTask)
                .onErrorComplete(new FilterFunction(29))
                .doOnError(new SessionConsumer(sessionManager, 4));
        // alwaysTrue swallows whatever error was just reported, so andThen always moves on to the
        // payload; an empty chain also completes and reaches it.
        return completable.onErrorComplete(Functions.alwaysTrue()).andThen(Maybe.just(initResponse.payload));
    }
}
