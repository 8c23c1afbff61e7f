// Stand-in for the fused location provider's dispatcher (play-services-location, not served
// here): hands a listener's removal to the client.
package location;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class ListenerDispatcher {
    public static final ListenerDispatcher INSTANCE = new ListenerDispatcher();

    /** Removes the holder's listener from the client; a terminated holder's removal is just confirmed. */
    public void dispatch(LocationClient client, ListenerHolder<?> holder, boolean terminated, TaskCompletionSource<Boolean> source) {
        ListenerHolder.ListenerKey<?> key = holder.getListenerKey();
        if (terminated || key == null) {
            source.setResult(true);
        } else {
            client.removeListener(key, source);
        }
    }
}
