/*
 * Holds one HashMap that MultiAction fills with wrapped entries keyed by owner address and prunes
 * through KeyedBiConsumer.
 */
package app.chat.state;

import java.util.HashMap;

public final class CancelMap {

    public final HashMap entries = new HashMap();
}
