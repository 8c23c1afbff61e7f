// Stand-in for Play Core's AppUpdateManager (not served here); the app only checks that the
// update role's owner is one.
package appupdate;

public final class UpdateManager {
}
