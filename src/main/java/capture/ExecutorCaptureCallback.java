/*
 * Relays every camera capture-session callback to another CaptureCallback on a chosen executor, so
 * that the listener's code runs there rather than on the thread the session reports on. Each of
 * the seven overrides posts one task that calls the same listener method with the same arguments.
 * The relay itself filters nothing and keeps no state.
 */
package capture;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.view.Surface;

import java.util.concurrent.Executor;

/**
 * Hands each capture callback that a session reports on its handler to the listener, on the
 * executor.
 */
public final class ExecutorCaptureCallback extends CameraCaptureSession.CaptureCallback {
    /**
     * The listener sees callbacks in the order this executor runs them: a single-threaded executor
     * keeps the session's order, but a pool may not.
     */
    public final Executor executor;
    public final CameraCaptureSession.CaptureCallback listener;

    public ExecutorCaptureCallback(Executor executor, CameraCaptureSession.CaptureCallback listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public void onCaptureStarted(CameraCaptureSession session, CaptureRequest request, long timestamp, long frameNumber) {
        // The override returns at once, and the listener runs whenever the executor reaches this
        // task.
        executor.execute(() -> listener.onCaptureStarted(session, request, timestamp, frameNumber));
    }

    @Override
    public void onCaptureProgressed(CameraCaptureSession session, CaptureRequest request, CaptureResult partialResult) {
        executor.execute(() -> listener.onCaptureProgressed(session, request, partialResult));
    }

    @Override
    public void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
        executor.execute(() -> listener.onCaptureCompleted(session, request, result));
    }

    @Override
    public void onCaptureFailed(CameraCaptureSession session, CaptureRequest request, CaptureFailure failure) {
        // Failures take the same path, so the listener's failure handling also runs on the
        // executor.
        executor.execute(() -> listener.onCaptureFailed(session, request, failure));
    }

    @Override
    public void onCaptureSequenceCompleted(CameraCaptureSession session, int sequenceId, long frameNumber) {
        executor.execute(() -> listener.onCaptureSequenceCompleted(session, sequenceId, frameNumber));
    }

    @Override
    public void onCaptureSequenceAborted(CameraCaptureSession session, int sequenceId) {
        executor.execute(() -> listener.onCaptureSequenceAborted(session, sequenceId));
    }

    @Override
    public void onCaptureBufferLost(CameraCaptureSession session, CaptureRequest request, Surface target, long frameNumber) {
        executor.execute(() -> listener.onCaptureBufferLost(session, request, target, frameNumber));
    }
}
