package app.model;

/**
 * The changes to the remote config that the config service sends to the dispatch server.
 */
public final class SignInRequest extends protocol.Message {
    public boolean firstSignInCompleted;
}
