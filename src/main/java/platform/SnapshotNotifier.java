package platform;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Whether a notice of changed state is queued and not yet handled; the handler clears it.
 */
public final class SnapshotNotifier {
    public static final AtomicBoolean pending = new AtomicBoolean();

    private SnapshotNotifier() {
    }
}
