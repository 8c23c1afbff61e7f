/*
 * Holds the VehicleInfoType constants as an EnumEntries list, in declaration order.
 */
package driver.ui;

import se.VehicleInfoType;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public abstract class EnumEntriesHolder {
    public static final EnumEntries entries = EnumEntriesKt.enumEntries(VehicleInfoType.values());
}
