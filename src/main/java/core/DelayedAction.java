package core;

import chat.ChatFeature;

/**
 * Work that a screen runs later. Kind 1, the chat's: the recipient that joined takes part, so the
 * typed text's errors reach the chat from now on.
 */
public final class DelayedAction implements Runnable {
    public final Object owner;
    public final int kind;

    public DelayedAction(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            default:
                ((ChatFeature) owner).hasRecipient = true;
        }
    }
}
