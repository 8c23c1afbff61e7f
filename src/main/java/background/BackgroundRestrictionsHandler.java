/*
 * Implements a background restriction whose apply step asks the config's intent factory for an
 * Intent, launches it through the launcher picked at construction when one comes back, and sets
 * the config's preference key to true. isAcknowledged reads that same flag from the same
 * preference file, so the two methods share that state. No resolution step is offered:
 * requiresResolution returns false and resolve throws.
 */
package background;

import android.content.Context;
import android.content.Intent;

import app.launcher.AppLauncher;
import app.launcher.LauncherRegistry;

import policy.BackgroundRestriction;

import io.reactivex.rxjava3.core.Completable;

import kotlin.jvm.functions.Function2;

public final class BackgroundRestrictionsHandler implements BackgroundRestriction {
    public final RestrictionConfig config;
    public final Context context;
    public final AppLauncher store;

    public BackgroundRestrictionsHandler(Context context, RestrictionConfig restrictionConfig) {
        this.context = context;
        // The launcher is read from LauncherRegistry.selected once, at construction, so a later
        // change of selection does not reach this instance.
        this.store = LauncherRegistry.selected;
        this.config = restrictionConfig;
    }

    @Override
    public final void apply() {
        Function2 function2 = this.config.intentFactory;
        Context context = this.context;
        AppLauncher appLauncher = this.store;
        Intent intent = (Intent) function2.invoke(context, appLauncher);
        // A null intent skips only the launch; the flag below is still written, so the restriction
        // counts as acknowledged either way.
        if (intent != null) {
            appLauncher.launch(context, intent);
        }
        // Mode 0 is Context.MODE_PRIVATE, and apply() writes asynchronously; the file name and
        // prefKey must match the ones isAcknowledged reads.
        context.getSharedPreferences("BACKGROUND_RESTRICTIONS_PREFS_NAME", 0).edit().putBoolean(this.config.prefKey, true).apply();
    }

    @Override
    public final String getLabel() {
        return this.config.labelProvider.invoke(this.context);
    }

    @Override
    public final boolean isAcknowledged() {
        // Stays false until apply() has run once for this prefKey.
        return this.context.getSharedPreferences("BACKGROUND_RESTRICTIONS_PREFS_NAME", 0).getBoolean(this.config.prefKey, false);
    }

    @Override
    public final boolean requiresResolution() {
        return false;
    }

    @Override
    public final Completable resolve() {
        // requiresResolution returns false, so a caller that checks it first never reaches this
        // throw.
        throw new UnsupportedOperationException("Trying to resolve restriction simple, but behaviour not implemented");
    }
}
