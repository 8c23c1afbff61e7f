package remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;

/**
 * Stand-in for Firebase Remote Config's fetch handler (no config backend here): a fetch brings no
 * new values, so it succeeds or fails as the task that it follows did.
 */
public final class FetchHandler {
    public final FetchMetadata metadata;

    public FetchHandler(FetchMetadata metadata) {
        this.metadata = metadata;
    }

    public Task<Void> fetch(Task<?> previous, long minimumIntervalSeconds, Map<String, String> customHeaders) {
        return previous.onSuccessTask(Runnable::run, result -> Tasks.forResult(null));
    }
}
