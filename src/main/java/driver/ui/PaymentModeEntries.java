package driver.ui;

import Md.PaymentMode;

import jg.EnumEntriesList;
import r3.EnumEntriesFactory;

public abstract class PaymentModeEntries {
    /**
     * Built once when the class loads, from PaymentMode.values() in declaration order.
     */
    public static final EnumEntriesList entries = EnumEntriesFactory.entriesOf(PaymentMode.values());
}
