package tracking;

import client.MessageClient;

import communication.ClientListener;

import io.reactivex.rxjava3.internal.functions.Functions;

import protocol.Message;

/**
 * Reports the connection's events to a client (kind 2: RideSessionManager).
 */
public final class ClientCallback extends ClientListener {
    public final MessageClient client;
    public final int kind;

    public ClientCallback(MessageClient client, int kind) {
        this.client = client;
        this.kind = kind;
    }

    @Override
    public void onStarted() {
        client.onConnectionChanged(true);
    }

    @Override
    public void onStopped() {
        client.connection.connection = null;
        client.onConnectionChanged(false);
        client.onStop().subscribe(Functions.EMPTY_ACTION, error -> client.log.error("Stop failed", error));
    }

    @Override
    public void onReset() {
        client.reset();
    }

    /** A message of the connection reaches the client on its scheduler (the screens' thread). */
    @Override
    public void onMessage(Message message) {
        client.receive(message).subscribeOn(client.scheduler).subscribe(Functions.EMPTY_ACTION, error -> client.log.error("Message failed: " + message, error));
    }
}
