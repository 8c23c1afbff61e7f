/*
 * Holds the InstantOfferKind constants as an EnumEntries list, in declaration order.
 */
package driver.ui;

import Nd.InstantOfferKind;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public abstract class InstantOfferKindEntries {
    public static final EnumEntries entries = EnumEntriesKt.enumEntries(InstantOfferKind.values());
}
