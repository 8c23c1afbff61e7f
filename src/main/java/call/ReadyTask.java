package call;

import app.dispatch.ResponseHolder;

import rpc.CallObserver;

/**
 * Tells a call's observer that the call can take more messages.
 */
public final class ReadyTask implements Runnable {
    public final ResponseHolder listener;

    public ReadyTask(ResponseHolder listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        ((CallObserver) listener.primary).onReady();
    }
}
