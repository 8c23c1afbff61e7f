package app.connection;

import app.channel.MessageSink;

import io.reactivex.rxjava3.core.Completable;

import messages.StringMessage;

/**
 * Something that happened on the connection, run as a connection action. Kind 1 is an error that
 * has been logged already: running it lets the handler's hooks see it and nothing is sent. Kind 2
 * is a text received from the server, handed to the sink as a message.
 */
public final class ActionEvent implements ConnectionAction {
    public final int kind;
    public final Object value;

    public ActionEvent(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public Completable execute(MessageSink sink) {
        if (kind == 2) {
            StringMessage message = new StringMessage();
            message.value = (String) value;
            return sink.send(message);
        }
        return Completable.complete();
    }

    @Override
    public String toString() {
        return "ActionEvent(" + kind + ", " + value + ")";
    }
}
