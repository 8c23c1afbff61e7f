package dto;

import java.util.List;

/**
 * The fees charged on an amount, and how they are charged.
 */
public final class FeeSchedule {

    public final FeeType type;
    public final List<Fee> fees;

    public FeeSchedule(FeeType type, List<Fee> fees) {
        this.type = type;
        this.fees = fees;
    }
}
