package dto;

/**
 * One fee: a fixed part in minor units plus a percentage of the amount.
 */
public final class Fee {

    public final long fixed;
    public final double percent;

    public Fee(long fixed, double percent) {
        this.fixed = fixed;
        this.percent = percent;
    }
}
