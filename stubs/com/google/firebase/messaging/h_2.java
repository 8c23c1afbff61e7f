// Stand-in for Firebase Messaging's request deduplicator (no Firebase here): the token requests
// still running, by key, so that one request serves every caller of the same key.
package com.google.firebase.messaging;

import androidx.collection.SimpleArrayMap;

public final class h_2 {
    public final SimpleArrayMap<String, Object> b = new SimpleArrayMap<>();
}
