/*
 * Keeps at most one live connection to the dispatch server going while running is true. connect()
 * starts a ClientConnection, and that connection's reader thread calls back into onOpened,
 * onReceived and onClosed. When the last connection closes while running, schedule posts
 * connectTask to the main looper after timer.retryDelay of the current retry count. That count
 * grows with each retry and goes back to zero on a successful open.
 */
package communication;

import android.os.Handler;
import android.os.Looper;

import app.core.MultiHolder;

import callbacks.ClientCallback;

import io.reactivex.rxjava3.functions.Action;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import logging.Logger;

import protocol.Message;

import reporting.Reporter;

import settings.AppSettings;

import tasks.ConnectTask;

import timing.Timer;

/**
 * Keeps the app connected to the dispatch server while running: connects, and after a lost or
 * failed connection tries again after the timer's delay.
 */
public final class ClientConnectionManager {
    public final Logger log = Logger.forClass(ClientConnectionManager.class);
    public final ClientConfig config;
    public final Timer timer;
    /** Runs each time a connection is open and the event bus has it. */
    public final Action onConnected;
    public final MultiHolder events;
    /**
     * Retries are posted to the main thread, while the connection callbacks arrive on the reader
     * threads.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ConnectTask connectTask = new ConnectTask(this);
    /**
     * Reader threads remove entries while other threads add them, so the set is copy-on-write.
     */
    public final Set<ClientConnection> connections = new CopyOnWriteArraySet<>();
    public boolean running;
    public int retryCount;
    public ClientCallback startListener;
    public ClientCallback stateListener;

    public ClientConnectionManager(ClientConfig config, Timer timer, Action onConnected, Reporter reporter, AppSettings settings, MultiHolder events) {
        this.config = config;
        this.timer = timer;
        this.onConnected = onConnected;
        this.events = events;
    }

    public void schedule(long delayMs) {
        events.delayed(delayMs);
        handler.postDelayed(connectTask, delayMs);
    }

    /** Opens a new connection unless stopped meanwhile. */
    public void connect() {
        if (!running) {
            return;
        }
        log.info("Connecting to " + config.host + ":" + config.port);
        ClientConnection connection = new ClientConnection(this);
        connections.add(connection);
        connection.open();
    }

    public void onOpened(ClientConnection connection) {
        // Starting the count from zero means the next loss retries after retryDelay(0).
        retryCount = 0;
        notifyState(true);
        events.connected(connection);
        try {
            // Catching here keeps a failing action from reaching the reader's RuntimeException
            // catch, which would close a good connection.
            onConnected.run();
        } catch (Throwable error) {
            log.error("Connected action failed", error);
        }
    }

    public void onReceived(ClientConnection connection, Message message) {
        events.received(connection, message);
    }

    /** A connection ended, by shutdown or by error; a running manager tries again later. */
    public void onClosed(ClientConnection connection, Throwable error, boolean wasOpen) {
        connections.remove(connection);
        if (error != null) {
            log.warn("Connection " + connection + " ended", error);
        }
        // Listeners and events hear of a disconnect only for a connection that had opened, so a
        // failed connect attempt reports nothing.
        if (wasOpen) {
            notifyState(false);
            events.disconnected(connection);
        }
        // For example, a first failure schedules retryDelay(0) and leaves retryCount at 1, and the
        // next uses retryDelay(1).
        if (running && connections.isEmpty()) {
            schedule(timer.retryDelay(retryCount++));
        }
    }

    private void notifyState(boolean connected) {
        // stateListener is told before startListener, and each is skipped while null.
        if (stateListener != null) {
            stateListener.onConnectionChanged(connected);
        }
        if (startListener != null) {
            startListener.onConnectionChanged(connected);
        }
    }
}
