/*
 * Decides, when the Rx Supplier is called, how one received message is handled and returns a
 * Completable for the caller to run. A null message is only logged, and an uninitialized one
 * becomes a failing Completable. Other messages are routed by getId to batch acknowledgement and
 * queuing, ack publication on handler.ackSubject, answering pings, measuring latency from pongs,
 * or generic queuing through handler.sender. Only a pong with non-negative latency returns real
 * work, through handler.performAction; every other path returns an already-complete Completable.
 */
package app.connection;

import id.ConstantSupplier;
import logging.Logger;
import protocol.Message;
import app.protocol.AckMessage;
import app.protocol.MessageBatch;
import app.protocol.PingRequest;
import app.protocol.PongMessage;
import communication.Connection;
import util.Strings;

import io.reactivex.rxjava3.functions.Supplier;
import io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty;
import io.reactivex.rxjava3.internal.operators.completable.CompletableError;

import java.util.List;

public final class InboundMessageTask implements Supplier {

    public final ConnectionHandler handler;
    public final Message message;
    public final Connection connection;
    /**
     * Local receive time, used both as the pong's serverTime and as the end point of the latency
     * measurement.
     */
    public final long receivedAtMillis;

    public InboundMessageTask(ConnectionHandler handler, Message message, Connection connection, long receivedAtMillis) {
        this.handler = handler;
        this.message = message;
        this.connection = connection;
        this.receivedAtMillis = receivedAtMillis;
    }

    @Override
    public final Object get() {
        Logger logger = handler.logger;
        Message receivedMessage = message;
        Connection senderConnection = connection;

        if (receivedMessage == null) {
            // A null message is logged and the method falls through to an empty completion, so the
            // caller's stream continues.
            logger.error("A null message is received from connection ".concat(String.valueOf(senderConnection)));
        } else if (!receivedMessage.isInitialized()) {
            String errorText = Strings.concat(
                    "Not initialized message received from connection ",
                    String.valueOf(senderConnection), ": ", String.valueOf(receivedMessage)
            );

            // Returned rather than thrown, so the failure travels through the caller's Rx chain.
            return new CompletableError(new Exception(errorText));

        } else {
            // Each case casts the message to the type its id is expected to carry.
            switch (receivedMessage.getId()) {
                case 2:
                    MessageBatch batch = (MessageBatch) receivedMessage;
                    List messages = batch.messages;
                    if (messages != null) {
                        // Acknowledge the batch up to its last message id
                        long lastId = batch.firstId + messages.size() - 1L;
                        // For firstId 10 with three messages, lastId is 10 + 3 - 1 = 12; the ack
                        // is sent on the receiving connection before the batch is queued.
                        AckMessage ack = new AckMessage();
                        ack.messageId = lastId;
                        senderConnection.send(ack);

                        handler.sender.enqueue(
                                new MessageTask(1,
                                        batch,
                                        senderConnection
                                )
                        );
                    } else {
                        // With a null list nothing is acknowledged and nothing is queued.
                        logger.error("Null messages are received in the envelope: " + batch + " from connection " + senderConnection);
                    }
                    break;

                case 3:
                    Long messageId = ((AckMessage) receivedMessage).messageId;
                    // Subscribers of the handler's ackSubject receive the acknowledged id.
                    handler.ackSubject.onNext(messageId);
                    break;

                case 4:
                    // Queued as RequestAction kind 0, which treats the message as an
                    // EnvelopeMessage and answers through ResponseCall, logged with the response
                    // label.
                    handler.sender.enqueue(
                            new MessageTask(0,
                                    new RequestAction(receivedMessage, 0),
                                    new ResponseLogMessage(receivedMessage, 0)
                            )
                    );
                    break;

                case 6:
                    // The pong echoes the ping's sentAt and uses the local receive time as
                    // serverTime.
                    Long pingSentAt = ((PingRequest) receivedMessage).sentAt;
                    Long receivedAt = receivedAtMillis;

                    PongMessage pongMessage = new PongMessage();
                    pongMessage.pingSentAt = pingSentAt;
                    pongMessage.serverTime = receivedAt;
                    // The pong goes out on the connection the handler is currently attached to
                    handler.currentConnection.get().send(pongMessage);
                    break;

                case 7:
                    // With pingSentAt 1000, serverTime 1100 and receipt at 1150, latency is 150
                    // and the server shift is 100.
                    long roundTripLatency = receivedAtMillis - ((PongMessage) receivedMessage).pingSentAt;
                    long serverTimeShift = ((PongMessage) receivedMessage).serverTime - ((PongMessage) receivedMessage).pingSentAt;

                    if (roundTripLatency >= 0L) {
                        // Routed through performAction, so a failure in handling the measurement
                        // goes to the handler's dispatch callback.
                        return handler.performAction(new PingPong(roundTripLatency, serverTimeShift), new ConstantSupplier(5));
                    }
                    String warnText = "Received ping is ignored cause it is less 0: " +
                            "ping sent at=" + ((PongMessage) receivedMessage).pingSentAt +
                            ", pong received at=" + receivedAtMillis +
                            ", server time=" + ((PongMessage) receivedMessage).serverTime;
                    // A negative latency is only warned about and ends in an empty completion.
                    logger.warn(warnText);
                    break;

                default:
                    // Any other id is queued as RequestAction kind 1, which sends the message
                    // through the sink, logged with the received-message label.
                    handler.sender.enqueue(
                            new MessageTask(0,
                                    new RequestAction(receivedMessage, 1),
                                    new ResponseLogMessage(receivedMessage, 1)
                            )
                    );
                    break;
            }
        }

        return CompletableEmpty.INSTANCE;
    }
}
