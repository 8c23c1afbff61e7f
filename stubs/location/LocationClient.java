// Stand-in for the fused location provider's client (play-services-location, not served here):
// the client that location listeners are registered with and removed from.
package location;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.HashSet;
import java.util.Set;

public final class LocationClient implements Api.AnyClient {
    public final Set<ListenerHolder.ListenerKey<?>> registered = new HashSet<>();

    /** Removes the listener; the source gets whether it was registered. */
    public void removeListener(ListenerHolder.ListenerKey<?> key, TaskCompletionSource<Boolean> source) {
        source.setResult(registered.remove(key));
    }
}
