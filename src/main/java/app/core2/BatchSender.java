package app.core2;

import data.RemoteItemSender;

/**
 * Sends a batch of items one request each, through the item sender.
 */
public final class BatchSender {

    public final RemoteItemSender sender;

    public BatchSender(RemoteItemSender sender) {
        this.sender = sender;
    }
}
