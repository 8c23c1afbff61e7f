// Stand-in for Play Core's AppUpdateOptions (not served here): the type of update asked for,
// 1 immediate, 0 flexible.
package appupdate;

public final class AppUpdateOptions {
    public final int appUpdateType;

    public AppUpdateOptions(int appUpdateType) {
        this.appUpdateType = appUpdateType;
    }
}
