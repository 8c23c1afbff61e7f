/*
 * Holds one ConcurrentHashMap, which rejects null keys and values, shared through a public field.
 */
package app.chat.state;

import java.util.concurrent.ConcurrentHashMap;

public final class ConcurrentMapHolder {

    public final ConcurrentHashMap map = new ConcurrentHashMap();
}
