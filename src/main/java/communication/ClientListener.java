/*
 * Base class for client lifecycle and message callbacks. Every hook is an empty no-op, so
 * subclasses override only the events they need.
 */
package communication;

import protocol.Message;

public abstract class ClientListener {

    public void onSetup() {
    }

    public void onStarting() {
    }

    public void onStarted() {
    }

    public void onStopped() {
    }

    public void onReset() {
    }

    public void onPause() {
    }

    public void onDelay(long delayMs) {
    }

    public void onPayload(Message payload) {
    }

    public void onMessage(Message message) {
    }
}
