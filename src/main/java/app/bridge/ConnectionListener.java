package app.bridge;

import app.data.maybe.ConnectionState;

/**
 * Told each state of the app's connection and sign-in.
 */
public interface ConnectionListener {
    void onAuthState(ConnectionState state);
}
