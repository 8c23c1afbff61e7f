package app.captcha;

import O7.AppSettings;
import app.wallet.payments.ContextAction;

/**
 * Reaches the app's settings, with the context action that goes with them.
 */
public final class SettingsGateway {
    public final ContextAction action;
    public final AppSettings settings;

    public SettingsGateway(ContextAction action, AppSettings settings) {
        this.action = action;
        this.settings = settings;
    }
}
