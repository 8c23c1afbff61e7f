/*
 * Holds the PaymentMode constants as an EnumEntries list, in declaration order.
 */
package driver.ui;

import Md.PaymentMode;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public abstract class PaymentModeEntries {
    public static final EnumEntries entries = EnumEntriesKt.enumEntries(PaymentMode.values());
}
