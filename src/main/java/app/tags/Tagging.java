package app.tags;

import java.util.List;

/**
 * Makes the tag that a connection carries: its type and the message types that its handler
 * accepts. Without types there is no tag.
 */
public final class Tagging {
    public static final Tagging INSTANCE = new Tagging();

    public String create(Class<?> type, List messageTypes) {
        return messageTypes == null ? null : type.getSimpleName() + messageTypes;
    }
}
