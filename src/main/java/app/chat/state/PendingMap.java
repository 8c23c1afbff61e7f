/*
 * Holds one HashMap that KeyedBiConsumer code 0 prunes when an entry's key id matches an address.
 */
package app.chat.state;

import java.util.HashMap;

public final class PendingMap {

    public final HashMap entries = new HashMap();
}
