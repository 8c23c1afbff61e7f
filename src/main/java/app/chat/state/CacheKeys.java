/*
 * Defines eleven shared SlotKey constants, built once from the consecutive integers 16 through 26,
 * so every caller reads the same key instances.
 */
package app.chat.state;

import slots.SlotKey;

/**
 * Declared abstract, so the class cannot be instantiated directly; its static constants need no
 * instance.
 */
public abstract class CacheKeys {

    public static final SlotKey SLOT_16 = new SlotKey(16);

    public static final SlotKey SLOT_17 = new SlotKey(17);

    public static final SlotKey SLOT_18 = new SlotKey(18);

    public static final SlotKey SLOT_19 = new SlotKey(19);

    public static final SlotKey SLOT_20 = new SlotKey(20);

    public static final SlotKey SLOT_21 = new SlotKey(21);

    public static final SlotKey SLOT_22 = new SlotKey(22);
    public static final SlotKey SLOT_23 = new SlotKey(23);

    public static final SlotKey SLOT_24 = new SlotKey(24);
    public static final SlotKey SLOT_25 = new SlotKey(25);
    public static final SlotKey SLOT_26 = new SlotKey(26);
}
