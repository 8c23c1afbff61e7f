/*
 * Holds settings collaborators: a work scheduler, a result callback kept as a BiConsumer, and a
 * preference store kept as a KeyValueStore. The constructor does not set parentStore or
 * preferences, so they stay null until assigned.
 */
package app.settings;

import app.callbacks.ResultCallback;
import app.dispatch.ResponseHolder;
import logging.Logger;
import app.prefs.PreferenceStore;
import app.storage.KeyValueStore;
import app.work.WorkScheduler;

import java.util.function.BiConsumer;

public final class SettingsStore {

    public final BiConsumer callback;

    public final Logger logger = Logger.forClass(SettingsStore.class);

    public final KeyValueStore store;
    public final WorkScheduler scheduler;

    public SettingsStore parentStore;

    public ResponseHolder preferences;

    public SettingsStore(WorkScheduler scheduler, ResultCallback callback, PreferenceStore storeClass) {
        this.scheduler = scheduler;
        this.callback = callback;
        store = storeClass;
    }
}
