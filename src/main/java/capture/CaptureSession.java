package capture;

import java.util.concurrent.Executor;

/**
 * A camera capture session. Its configuration changes run on its executor: a new configuration is
 * staged as pending, and applied by updateSessionConfig.
 */
public final class CaptureSession {

    public final Executor executor;
    public Object sessionConfig;
    public Object pendingConfig;

    public CaptureSession(Executor executor) {
        this.executor = executor;
    }

    public void updateSessionConfig() {
        sessionConfig = pendingConfig;
    }
}
