package model;

import java.util.ArrayList;
import java.util.List;

import protocol.OrderDetails;

/**
 * The driver's selection: the tariffs the driver works with, by id, and the working radius.
 */
public final class TariffSelection extends OrderDetails {
    public List tariffIds;

    public TariffSelection() {
        id = 408;
    }

    /** A copy with its own id list, so that changing the copy's list leaves this one as it is. */
    public TariffSelection copy() {
        TariffSelection copy = new TariffSelection();
        copy.tariffIds = tariffIds != null ? new ArrayList(tariffIds) : null;
        copy.workingRadius = workingRadius;
        return copy;
    }
}
