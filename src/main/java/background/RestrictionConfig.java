package background;

import android.content.Context;
import android.content.Intent;

import app.launcher.AppLauncher;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * One background restriction that the driver acknowledges by opening a screen: the intent of that
 * screen (or null), the preference key of the acknowledgement and the label shown.
 */
public final class RestrictionConfig {
    public final Function2<Context, AppLauncher, Intent> intentFactory;
    public final String prefKey;
    public final Function1<Context, String> labelProvider;

    public RestrictionConfig(Function2<Context, AppLauncher, Intent> intentFactory, String prefKey,
                             Function1<Context, String> labelProvider) {
        this.intentFactory = intentFactory;
        this.prefKey = prefKey;
        this.labelProvider = labelProvider;
    }
}
