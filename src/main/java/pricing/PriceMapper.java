/*
 * Adapts a tariff and a price multiplier into a raw Function, so PriceSource values can be mapped
 * to estimates. Each call returns whatever Estimator.estimate gives for the stored tariff, the
 * input and the multiplier.
 */
package pricing;

import domain.Tariff;

import estimates.Estimator;

import java.util.List;
import java.util.function.Function;

import payments.Currency;
import payments.PriceSource;

public final class PriceMapper implements Function {

    public final Tariff tariff;
    public final double multiplier;
    public List list;

    public PriceMapper(final Tariff tariff, final double priceMultiplier) {
        Currency currency = Currency.USD;
        this.tariff = tariff;
        this.multiplier = priceMultiplier;
    }

    @Override
    public Object apply(final Object input) {
        // An input of any other type throws ClassCastException.
        PriceSource source = (PriceSource) input;
        return Estimator.estimate(tariff, source, multiplier);
    }
}
