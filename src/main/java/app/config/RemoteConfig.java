package app.config;

import app.model.SignInRequest;

import java.util.Map;

import model.Currency;

/**
 * The app's config as the server keeps it.
 */
public final class RemoteConfig {
    public boolean firstSignInCompleted;
    /** The settings of the pages that the app opens on the web, by name; null when the server gave none. */
    public Map<String, String> webSettings;
    /** The currency of the driver's account. */
    public Currency currency;

    /**
     * A request that carries this config's current values, to be changed and sent back.
     */
    public SignInRequest toSignInRequest() {
        SignInRequest request = new SignInRequest();
        request.firstSignInCompleted = firstSignInCompleted;
        return request;
    }

    public Currency currency() {
        return currency;
    }
}
