package tasks;

import communication.ClientConnectionManager;

/**
 * One connect attempt of the manager, posted on its handler.
 */
public final class ConnectTask implements Runnable {
    public final ClientConnectionManager manager;

    public ConnectTask(ClientConnectionManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.connect();
    }
}
