package driver.ui;

import se.VehicleInfoType;

import jg.EnumEntriesList;
import r3.EnumEntriesFactory;

public abstract class EnumEntriesHolder {
    /**
     * Built once when the class loads, from VehicleInfoType.values() in declaration order.
     */
    public static final EnumEntriesList entries = EnumEntriesFactory.entriesOf(VehicleInfoType.values());
}
