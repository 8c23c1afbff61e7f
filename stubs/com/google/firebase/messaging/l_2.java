package com.google.firebase.messaging;

import java.nio.charset.StandardCharsets;

import json.JsonParsers;

import mapping.PayloadEncoder;

/**
 * Stand-in for Firebase Messaging's encoder of its client event payloads (no Firebase here):
 * the payload is written as JSON.
 */
public final class l_2 {
    /** Writes the payload as its JSON text in UTF-8. */
    public static final PayloadEncoder a = (payload, out) ->
            out.write(JsonParsers.DEFAULT.toJson(payload).getBytes(StandardCharsets.UTF_8));

    private l_2() {
    }
}
