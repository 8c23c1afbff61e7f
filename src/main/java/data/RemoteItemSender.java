package data;

import network.Api;

/**
 * Sends items to the server through its API.
 */
public final class RemoteItemSender {

    public final Api api;

    public RemoteItemSender(Api api) {
        this.api = api;
    }
}
