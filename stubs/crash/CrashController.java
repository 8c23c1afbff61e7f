// Stand-in for Firebase Crashlytics' crash-report controller (there is no crash-report server
// here): it holds the reports that earlier runs left, and sends them to the log once it is prepared.
package crash;

import android.util.Log;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

public final class CrashController {
    public final Reports reports;
    /** Completed once the reports cached at the app's start have been dealt with. */
    public final TaskCompletionSource<Void> completion = new TaskCompletionSource<>();

    public CrashController(List<String> cachedReports) {
        reports = new Reports(cachedReports);
    }

    /**
     * Readies the controller to send its cached reports; until then a submit keeps them.
     */
    public static void prepare(CrashController controller) {
        synchronized (controller.reports) {
            controller.reports.ready = true;
        }
    }

    public static final class Reports {
        private final List<String> cached;
        private boolean ready;

        Reports(List<String> cached) {
            this.cached = new ArrayList<>(cached);
        }

        /**
         * On the executor, sends the report given, or every cached report when it is null, if the
         * controller is prepared. Sending writes the report to the log.
         */
        public void submit(String report, Executor executor) {
            executor.execute(() -> {
                List<String> batch;
                synchronized (this) {
                    if (!ready) {
                        return;
                    }
                    batch = report != null ? Collections.singletonList(report) : new ArrayList<>(cached);
                    cached.removeAll(batch);
                }
                for (String r : batch) {
                    Log.i("CrashController", "Crash report (no server to send it to): " + r);
                }
            });
        }
    }
}
