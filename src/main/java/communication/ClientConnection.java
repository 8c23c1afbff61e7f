/*
 * Holds one socket to the dispatch server and runs its own reader thread. open() starts that
 * thread, which connects with the configured timeout, builds the object streams, tells the manager
 * the connection is open, and then passes each received message to the manager until the
 * connection is closed. When the loop ends, for any reason, the socket is closed and the manager
 * is told, along with the error and whether the connection ever opened. send writes on the
 * caller's thread, and shutdown returns a Completable that waits for the reader thread to end.
 */
package communication;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

import protocol.Message;

/**
 * One socket to the dispatch server. Messages go both ways as serialized objects; a reader thread
 * hands each received one to the manager.
 */
public final class ClientConnection extends Connection implements Runnable {
    public final ClientConnectionManager manager;
    public final Socket socket = new Socket();
    public final Thread reader = new Thread(this, "dispatch-connection");
    public volatile ObjectOutputStream out;
    public volatile boolean closed;

    public ClientConnection(ClientConnectionManager manager) {
        this.manager = manager;
    }

    public void open() {
        reader.start();
    }

    @Override
    public void run() {
        ClientConfig config = manager.config;
        boolean opened = false;
        Throwable failure = null;
        try {
            socket.connect(new InetSocketAddress(config.host, config.port), config.connectTimeoutMs);
            ObjectOutputStream output = new ObjectOutputStream(socket.getOutputStream());
            // The header is flushed before the input stream is built, because ObjectInputStream's
            // constructor blocks until it reads the peer's header.
            output.flush();
            ObjectInputStream input = new ObjectInputStream(socket.getInputStream());
            // out is set only once both streams exist, so send throws until the connection is
            // fully open.
            out = output;
            opened = true;
            manager.onOpened(this);
            while (!closed) {
                manager.onReceived(this, (Message) input.readObject());
            }
        } catch (IOException | ClassNotFoundException | RuntimeException error) {
            // An error raised after close() is the expected result of closing the socket, so it is
            // not reported as a failure.
            if (!closed) {
                failure = error;
            }
        } finally {
            close();
            manager.onClosed(this, failure, opened);
        }
    }

    @Override
    public void send(Message message) {
        ObjectOutputStream output = out;
        if (output == null || closed) {
            throw new IllegalStateException("Connection " + this + " is not open");
        }
        try {
            synchronized (output) {
                output.writeObject(message);
                output.flush();
                // reset() clears the stream's record of written objects, so a message sent again
                // is written in full and that record does not grow.
                output.reset();
            }
        } catch (IOException error) {
            close();
            throw new IllegalStateException("Sending " + message + " failed", error);
        }
    }

    /** Closes the socket; completes once the reader thread has ended. */
    public Completable shutdown() {
        close();
        manager.connections.remove(this);
        // The join runs on an io thread, so it does not block the subscriber's thread.
        return Completable.fromAction(reader::join).subscribeOn(Schedulers.io());
    }

    @Override
    public void close() {
        // closed is set before the socket closes, so the reader's catch block sees it and treats
        // the error as expected.
        closed = true;
        try {
            socket.close();
        } catch (IOException ignored) {
        }
    }

    @Override
    public String toString() {
        return "ClientConnection[" + manager.config.host + ":" + manager.config.port + ", " + tag + "]";
    }
}
