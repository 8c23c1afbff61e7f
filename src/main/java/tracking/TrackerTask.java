package tracking;

import callbacks.ClientCallback;

import platform.PlatformInfo;

/**
 * Kind 17: records in the platform info when the app last got a connection to the server.
 */
public final class TrackerTask extends ClientCallback {
    public TrackerTask(PlatformInfo info, int kind) {
        super(info, kind);
    }

    @Override
    public void onConnectionChanged(boolean connected) {
        if (connected) {
            ((PlatformInfo) target).lastConnectedAt = System.currentTimeMillis();
        }
    }
}
