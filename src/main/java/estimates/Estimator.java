package estimates;

import costs.CostResult;

import domain.Tariff;

import payments.PriceSource;

import pricing.PriceCalculator;

public final class Estimator {

    private Estimator() {
    }

    /**
     * The estimated price of a ride: the cost that the tariff gives for the source's readings.
     */
    public static CostResult estimate(Tariff tariff, PriceSource source, double multiplier) {
        return PriceCalculator.calculateCost(tariff, source.currency, source.taximeter, source.withoutBase, multiplier);
    }
}
