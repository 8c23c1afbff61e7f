/*
 * States of the dispatch connection and sign-in that SessionManager logs, stores and passes to its
 * listeners.
 */
package app.data.maybe;

public enum ConnectionState {
    Connected,
    InitializingApp,
    ProfileAccessDenied,
    AuthAccessDenied,
    OutdatedApp,
    JustUpdatedApp,
    NewVersionAvailable,
    AppDisabled,
    AppVersionActual,
    InvalidBundle,
    ServerError,
    AlreadyRegistered,
    NoRegistration,
    PublicRegistrationIsNotAllowed,
    RedirectToAnotherApp,
    LogoutAccount,
    SwitchProfile,
    RemoteDisconnect,
    InternalDisconnect,
    SigningIn,
    NoConnection,
    SignedIn;
    
    /**
     * Held on the shared constant and set by SessionManager.disconnect, so it stays until the next
     * disconnect of that kind.
     */
    public String reason;
}
