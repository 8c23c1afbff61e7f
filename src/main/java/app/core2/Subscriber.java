package app.core2;

import com.google.firebase.inject.Provider;

import java.util.concurrent.CopyOnWriteArrayList;

import model.Address;

/**
 * The messages of one conversation written while the chat store was not there yet; once it is,
 * they are handed to it (and flushing ends).
 */
public final class Subscriber {
    public final Provider storeProvider;
    public final Address conversationId;
    public final CopyOnWriteArrayList queue = new CopyOnWriteArrayList();
    public boolean flushing;

    public Subscriber(Provider storeProvider, Address conversationId) {
        this.storeProvider = storeProvider;
        this.conversationId = conversationId;
    }
}
