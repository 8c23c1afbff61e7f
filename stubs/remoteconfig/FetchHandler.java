package remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;

/**
 * Stand-in for Firebase Remote Config's fetch handler (no config backend here): a fetch completes
 * at once with the custom headers it was given and no new values.
 */
public final class FetchHandler {
    public final FetchMetadata metadata;

    public FetchHandler(FetchMetadata metadata) {
        this.metadata = metadata;
    }

    public Task<Map<String, String>> fetch(Task<?> previous, long minimumIntervalSeconds, Map<String, String> customHeaders) {
        return Tasks.forResult(customHeaders);
    }
}
