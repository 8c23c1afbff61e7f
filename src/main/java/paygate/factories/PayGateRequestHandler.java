/*
 * Deserializes a request's payload with the configured PayloadSpec and builds a ChatEntryKey from
 * the request's own fields. The subclass then turns both into a stored entry, with apply as the
 * Function entry point.
 */
package paygate.factories;

import chat.ChatEntryKey;

import common.PayloadDeserializer;

import storage.StoredEntry;


import logging.Logger;

import messages.PayGateRequest;

import payload.Payload;
import payload.PayloadSpec;

import java.io.IOException;
import java.util.function.Function;

/**
 * Base class for building a stored entry from the pay-gate payload of a request.
 */
public abstract class PayGateRequestHandler implements Function<PayGateRequest, StoredEntry> {
    public final PayloadSpec payloadFactory;

    public static final Logger LOG = Logger.getLogger(PayGateRequestHandler.class);

    /**
     * After logging a warning, returns null when deserialization throws IOException, so apply and
     * any chained function may receive null.
     */
    public final StoredEntry toEntry(PayGateRequest request) {
        Payload payload;
        try {
            payload = PayloadDeserializer.deserialize(request.payload, Payload.class, payloadFactory);
        } catch (IOException e) {
            LOG.warn("Issue during deserialization pay-gate payload", e);
            return null;
        }
        // All thirteen request fields, from id to extras, are copied into the key in this order;
        // buildResult decides how the payload is used.
        return buildResult(new ChatEntryKey(request.id, request.chatId, request.authorId, request.kind, request.text, request.sentAt, request.editedAt, request.state, request.replyTo, request.threadId, request.flags, request.attachments, request.extras), payload);
    }

    @Override
    public final Function andThen(Function function) {
        return Function.super.andThen(function);
    }

    @Override
    public final StoredEntry apply(PayGateRequest request) {
        return toEntry(request);
    }

    public final Function compose(Function function) {
        return Function.super.compose(function);
    }

    public abstract StoredEntry buildResult(ChatEntryKey key, Payload payload);

    public PayGateRequestHandler(PayloadSpec payloadFactory) {
        this.payloadFactory = payloadFactory;
    }
}
