/*
 * Maps each owner address to an inner map of entries keyed by entry id.
 */
package app.chat.state;

import java.util.HashMap;

public final class ReceiptMap {

    public final HashMap entriesByOwner = new HashMap();
}
