package driver.ui;

import Nd.InstantOfferKind;

import jg.EnumEntriesList;
import r3.EnumEntriesFactory;

public abstract class InstantOfferKindEntries {
    /**
     * Built once when the class loads, from InstantOfferKind.values() in declaration order.
     */
    public static final EnumEntriesList entries = EnumEntriesFactory.entriesOf(InstantOfferKind.values());
}
