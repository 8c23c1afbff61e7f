package com.google.firebase.messaging;

import app.dispatch.ResponseHolder;

import io.reactivex.rxjava3.core.Observable;

import java.util.LinkedHashSet;
import java.util.Set;

import app.core2.Resolver;

import handlers.Listener;

import snackbar.Banner;

/**
 * The top-up methods that this app supports; or, built with a holder of bars, the holder's hooks
 * for one bar: shownAction runs when it shows, actionRun when it goes by its action, and
 * dismissAction when it goes otherwise.
 */
public final class q_2 {
    public final Set<Object> b;
    public final ResponseHolder owner;
    public final Runnable shownAction;
    public final Runnable actionRun;
    public final Runnable dismissAction;

    public q_2(Set<Object> supportedMethods) {
        this.b = supportedMethods;
        this.owner = null;
        this.shownAction = null;
        this.actionRun = null;
        this.dismissAction = null;
    }

    /**
     * The component's sync client: the methods of both stored sets. The listener and the resolver
     * are the sync's own dependencies; the methods do not depend on them.
     */
    public q_2(Set<Object> primarySet, Set<Object> secondarySet, Listener listener, Resolver resolver) {
        Set<Object> methods = new LinkedHashSet<>(primarySet);
        methods.addAll(secondarySet);
        this.b = methods;
        this.owner = null;
        this.shownAction = null;
        this.actionRun = null;
        this.dismissAction = null;
    }

    public q_2(Runnable shownAction, ResponseHolder owner, Runnable actionRun, Runnable dismissAction) {
        this.b = null;
        this.owner = owner;
        this.shownAction = shownAction;
        this.actionRun = actionRun;
        this.dismissAction = dismissAction;
    }

    public void shown() {
        if (shownAction != null) {
            shownAction.run();
        }
    }

    /**
     * The bar went: a shown bar makes way for the waiting one, a waiting bar is forgotten.
     */
    public void dismissed(Banner bar, int event) {
        synchronized (owner.holder) {
            if (owner.primary == bar) {
                owner.showPendingBar();
            } else if (owner.secondary == bar) {
                owner.secondary = null;
            }
        }
        Runnable action = event == Banner.DISMISS_ACTION ? actionRun : dismissAction;
        if (action != null) {
            action.run();
        }
    }

    /**
     * The supported methods, to be looked through when subscribed.
     */
    public Observable<Set<Object>> n() {
        return Observable.just(b);
    }
}
