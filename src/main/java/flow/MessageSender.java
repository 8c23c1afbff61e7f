package flow;

import core.Storage;

/**
 * What a chat-style screen presenter is built on: the storage that takes its actions and gives
 * back the events it shows.
 */
public interface MessageSender extends Storage {
}
