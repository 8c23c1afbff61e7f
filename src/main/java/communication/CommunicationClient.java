/*
 * Wraps a ClientConnectionManager with a started flag and a list of ClientListener objects that
 * are notified around start and stop. The constructor links the client both ways with the
 * SessionManager it is given, which becomes its eventBus. start marks the manager running and
 * schedules it with a zero argument. stop cancels the pending connect task, shuts down the
 * remaining connections and returns a Supplier for their shutdown results.
 */
package communication;

import bus.EventBus;

import callbacks.ClientCallback;

import app.core.MultiHolder;

import app.data.maybe.SessionManager;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Supplier;

import logging.Logger;

import app.payment.ActionSupplier;

import reporting.Reporter;

import callbacks.SessionAction;

import settings.AppSettings;

import tasks.ConnectTask;

import timing.Timer;

public final class CommunicationClient {

    public final Logger log = Logger.forClass(CommunicationClient.class);

    public final EventBus eventBus;

    public final ClientConnectionManager connectionManager;
    /**
     * Copy-on-write, so start and stop iterate a snapshot, and a listener added or removed inside
     * a callback does not affect the current notification pass.
     */
    public final CopyOnWriteArrayList<ClientListener> listeners =
            new CopyOnWriteArrayList<>();

    /**
     * Guards start and stop, so a repeated start or a stop without a prior start does nothing and
     * notifies no listener.
     */
    public boolean started;
    public boolean initialized;
    public boolean active;
    public long startTime;

    public CommunicationClient(
            AppSettings appSettings,
            Reporter reporter,
            ClientConfig clientConfig,
            Timer timer,
            SessionManager session
    ) {
        // The SessionManager also serves as this client's event bus, and starts and stops it.
        this.eventBus = session;
        session.eventBus = this;
        
        connectionManager = new ClientConnectionManager(
                clientConfig,
                timer,
                new SessionAction(session, 5),
                reporter,
                appSettings,
                new MultiHolder(this, 22)
        );
        // Set after construction, so the manager holds no stateListener while its own constructor
        // runs.
        connectionManager.stateListener = new ClientCallback(this, 1);
    }

    /**
     * Returns ActionSupplier(26) when the client was not started or the manager was not running.
     * Otherwise it returns a ShutdownSupplier over the collected shutdown results. onStopped fires
     * whenever started was true, even if the manager was already stopped.
     */
    public Supplier stop() {
        Supplier action;
        if (started) {
            started = false;
            log.info("Stopping communication client...");

            ClientConnectionManager manager = this.connectionManager;
            manager.log.info("Stop ClientConnectionManager");
            if (manager.running) {
                manager.running = false;
                ConnectTask connectTask = manager.connectTask;
                // Removes the scheduled connect task, so a pending connect cannot run after the
                // manager is marked not running.
                manager.handler.removeCallbacks(connectTask);
                ArrayList shutdowns = new ArrayList<>();
                // Shut down every remaining connection, collecting the results.
                while (true) {
                    // The loop ends only when connections is empty, so each connection.shutdown()
                    // call must remove that connection from the collection.
                    ClientConnection connection = manager.connections.stream().findAny().orElse(null);
                    if (connection == null) {
                        action = new ShutdownSupplier(0, shutdowns);
                        break;
                    }
                    shutdowns.add(connection.shutdown());
                }
            } else {
                action = new ActionSupplier(26);
            }

            for (ClientListener listener : listeners) {
                listener.onStopped();
            }
        } else {
            action = new ActionSupplier(26);
        }
        return action;
    }

    /**
     * onStarting fires before the manager is started and onStarted fires after it. The manager is
     * touched only if it is not already running, so its existing startListener is kept in that
     * case.
     */
    public void start(ClientCallback connectionStateListener) {
        if (!started) {
            log.info("Starting communication client...");
            started = true;

            for (ClientListener listener : listeners) {
                listener.onStarting();
            }

            ClientConnectionManager manager = this.connectionManager;
            if (!manager.running) {
                manager.startListener = connectionStateListener;
                manager.running = true;
                // Resets retryCount to 0, so a restart does not carry over the count from an
                // earlier run.
                manager.retryCount = 0;
                manager.schedule(0L);
            }

            for (ClientListener listener : listeners) {
                listener.onStarted();
            }
        }
    }

}
