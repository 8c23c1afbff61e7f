// Stand-in for Play Core's in-app update info (com.google.android.play.core.appupdate.AppUpdateInfo,
// not served here), under the member names that the app calls: a is the update's availability
// (2: an update is available), a(options) the intent that starts the update of the allowed type
// (null when that type is not allowed), h whether that flow was launched.
package appupdate;

import android.app.PendingIntent;

public final class AppUpdateInfo {
    public final int a;
    public boolean h;
    private final PendingIntent immediate;
    private final PendingIntent flexible;

    public AppUpdateInfo(int availability, PendingIntent immediate, PendingIntent flexible) {
        this.a = availability;
        this.immediate = immediate;
        this.flexible = flexible;
    }

    public PendingIntent a(AppUpdateOptions options) {
        return options.appUpdateType == 1 ? immediate : flexible;
    }
}
