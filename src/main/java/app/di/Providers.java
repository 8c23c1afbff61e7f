package app.di;

import app.update.UpdateManager;

import java.util.function.Supplier;

/**
 * Providers of the app-wide services that screens reach without their component.
 */
public final class Providers {
    private static final UpdateManager UPDATE_MANAGER = new UpdateManager();

    public static final Supplier<UpdateManager> updateManager = () -> UPDATE_MANAGER;

    private Providers() {
    }
}
