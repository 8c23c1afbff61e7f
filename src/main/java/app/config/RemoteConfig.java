package app.config;

import app.model.SignInRequest;

/**
 * The app's config as the server keeps it.
 */
public final class RemoteConfig {
    public boolean firstSignInCompleted;

    /**
     * A request that carries this config's current values, to be changed and sent back.
     */
    public SignInRequest toSignInRequest() {
        SignInRequest request = new SignInRequest();
        request.firstSignInCompleted = firstSignInCompleted;
        return request;
    }
}
