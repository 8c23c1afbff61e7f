package channels;

import domain.PresenceState;

/**
 * Keeps the latest presence of the drivers that the server sent.
 */
public final class ResultUseCase {
    public volatile PresenceState presence;
}
