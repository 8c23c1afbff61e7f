package app.core2;

import app.domain.usecase.RideSessionManager;

import app.storage.Storage;

import gateway.PaymentGateway;

import io.reactivex.rxjava3.subjects.Subject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The app's registry of the services that payments go through: the pay gate, and the driver's
 * session that the wallet screens work in (their presenters are built with it). A storage's registry
 * instead keeps the storage's values (preferences) with the subjects that watch some of their
 * keys: a watched key's subject gets each new value, as an Optional.
 */
public final class Registry implements navigation.ScreenArgs {
    public final PaymentGateway gateway;
    /** The driver's session while one is open; null before. */
    public RideSessionManager session;
    /** The storage whose values this registry keeps; null for the pay gate's. */
    public final Storage preferences;
    /** The subjects watching stored keys, by key. */
    public final Map<String, Subject> subjects = new ConcurrentHashMap<>();

    public Registry(PaymentGateway gateway) {
        this.gateway = gateway;
        this.preferences = null;
    }

    public Registry(Storage preferences) {
        this.gateway = null;
        this.preferences = preferences;
    }

    /** The session that the wallet screens built with this registry work in. */
    @Override
    public RideSessionManager session() {
        return session;
    }
}
