package tasks;

import chat.ChatFeature;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Work done with each value of a screen's stream. Kind 3, the chat's: a text over the length limit
 * cannot be sent.
 */
public final class SyncTask implements Consumer {
    public final Object owner;
    public final int kind;

    public SyncTask(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            default:
                ((ChatFeature) owner).sendingEnabled = false;
        }
    }
}
