/*
 * Holds one HashMap shared by reference; the field is final but the map stays mutable.
 */
package app.chat.state;

import java.util.HashMap;

public final class ListenerMap {

    public final HashMap entries = new HashMap();
}
