/*
 * Checks the taxi price rules of PriceCalculator and PriceMapper on a small tariff: the base
 * charge plus per-second and per-hour rates, a multiplier held at one or above, and minimum and
 * maximum charges. It also covers an optional rate, the hourly mode, extra charges by payment kind
 * and company discounts. Amounts are whole numbers in one currency. A charge or discount part in
 * another currency is left out rather than converted. PriceMapper is checked as a function over a
 * price source holding the currency, the readings and the without-base flag.
 */
package pricing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import costs.CostResult;

import domain.Charge;
import domain.ChargeDetails;
import domain.MultiplierMode;
import domain.OptionalRate;
import domain.Tariff;
import domain.TariffCompany;
import domain.Taximeter;
import domain.TaximeterMode;

import payments.ChargeType;
import payments.Currency;
import payments.PaymentMethodKind;
import payments.PriceSource;
import payments.WalletBalance;

@RunWith(RobolectricTestRunner.class)
public class PriceCalculatorTest {

    private static final Currency EUR = new Currency("EUR");

    /** Base 500; 2 per second past the first 5 s; 600 per hour of the other reading. */
    private static Tariff tariff() {
        Tariff tariff = new Tariff();
        // The tariff's taximeter setting has to equal the taximeter's own.
        // aTaximeterWithAnotherSettingIsRefused shows that a mismatch throws.
        tariff.taximeterSetting = 1f;
        tariff.baseCharge = 500;
        tariff.baseTime = 5000;
        tariff.distanceRate = 2.0;
        tariff.timeRate = 600;
        return tariff;
    }

    private static Taximeter taximeter(long time, long extraTime, long distance) {
        Taximeter taximeter = new Taximeter();
        taximeter.setting = 1f;
        taximeter.time = time;
        taximeter.extraTime = extraTime;
        taximeter.distance = distance;
        return taximeter;
    }

    /**
     * Returns just the price amount, with the base charge kept.
     */
    private static long cost(Tariff tariff, Taximeter taximeter, double multiplier) {
        return PriceCalculator.calculateCost(tariff, EUR, taximeter, false, multiplier).price.amount;
    }

    @Test
    public void priceMapperEstimatesTheCostOfTheReadings() {
        Taximeter readings = taximeter(120000, 5000, 3600000);

        CostResult estimate = (CostResult) new PriceMapper(tariff(), 1.5).apply(new PriceSource(EUR, readings, false));
        // 500 + 2 * 120 s * 1.5 + 600 * 1 h * 1.5
        assertEquals(1760, estimate.price.amount);
        assertEquals(EUR, estimate.price.currency);
        assertEquals(1.5, estimate.multiplier, 0);

        // Setting without-base drops only the unmultiplied base: 1760 - 500 = 1260.
        CostResult withoutBase = (CostResult) new PriceMapper(tariff(), 1.5).apply(new PriceSource(EUR, readings, true));
        assertEquals(1260, withoutBase.price.amount);
    }

    @Test
    public void theMinimumIsMultipliedAndTheMultiplierNeverFallsBelowOne() {
        Tariff tariff = tariff();
        tariff.minimumCharge = 1000;
        Taximeter shortRide = taximeter(0, 0, 0);

        // A zero ride falls to the 1000 minimum, and the minimum is multiplied too: 1000 * 1.5 =
        // 1500.
        assertEquals(1500, cost(tariff, shortRide, 1.5));
        // A multiplier of 0.8 is raised to 1.0, so the minimum stays at 1000 and the result
        // reports 1.0.
        CostResult clamped = PriceCalculator.calculateCost(tariff, EUR, shortRide, false, 0.8);
        assertEquals(1000, clamped.price.amount);
        assertEquals(1.0, clamped.multiplier, 0);

        // When the multiplier is disabled, the 2.0 passed in is not applied, and the result
        // reports 1.0.
        tariff.multiplierMode = MultiplierMode.DISABLED;
        CostResult disabled = PriceCalculator.calculateCost(tariff, EUR, shortRide, false, 2.0);
        assertEquals(1000, disabled.price.amount);
        assertEquals(1.0, disabled.multiplier, 0);
    }

    @Test
    public void theMaximumCapsTheTotalAndEvenTheMinimum() {
        Tariff tariff = tariff();
        tariff.maximumCharge = 700;
        // At multiplier 1.0 the uncapped price is 500 + 2 * 120 + 600 = 1340, which the maximum
        // cuts to 700.
        assertEquals(700, cost(tariff, taximeter(120000, 5000, 3600000), 1.0));

        tariff.minimumCharge = 500;
        // The 500 minimum times 1.5 is 750, which the 700 maximum still caps. The maximum
        // therefore comes after the multiplied minimum.
        assertEquals(700, cost(tariff, taximeter(0, 0, 0), 1.5));
    }

    @Test
    public void anOptionalRateReplacesTheBaseAndDropsMinimumAndMultiplier() {
        Tariff tariff = tariff();
        tariff.minimumCharge = 5000;
        OptionalRate rate = new OptionalRate();
        rate.baseCharge = 50;
        tariff.optionalRate = rate;

        // The optional rate's base of 50 replaces the tariff's 500. The 5000 minimum is not
        // applied, and the 3.0 multiplier is reported as 1.0.
        CostResult result = PriceCalculator.calculateCost(tariff, EUR, taximeter(10000, 0, 0), true, 3.0);
        // 50 + 2 * 10 s, with the base charge kept although withoutBase is set.
        assertEquals(70, result.price.amount);
        assertEquals(1.0, result.multiplier, 0);
    }

    @Test
    public void aTaximeterWithAnotherSettingIsRefused() {
        Taximeter taximeter = taximeter(0, 0, 0);
        taximeter.setting = 2f;
        // A taximeter setting of 2 against the tariff's 1 throws IllegalStateException instead of
        // giving a price.
        assertThrows(IllegalStateException.class, () -> cost(tariff(), taximeter, 1.0));
    }

    @Test
    public void hourlyModeCountsWholeHoursAndLeavesOutTheExtraReadings() {
        Tariff tariff = tariff();
        // The base is zeroed so that the result is the hourly part alone, 600 per counted hour.
        tariff.baseCharge = 0;
        tariff.taximeterMode = TaximeterMode.TIME_HOURLY;

        // 2 h and 15 min: over ten minutes left adds an hour. The extra time is not counted.
        assertEquals(3 * 600, cost(tariff, taximeter(0, 600000, 8100000), 1.0));
        // 5 min alone still counts as one hour.
        assertEquals(600, cost(tariff, taximeter(0, 0, 300000), 1.0));
    }

    @Test
    public void transactionalChargesAreWorkedOutOnThePriceWithTheOnTopCharges() {
        Tariff tariff = tariff();
        // Holds three charges: a fixed 100 on top in EUR, a 10 percent transactional fee for card
        // payments, and a fixed part in another currency.
        tariff.charges = Arrays.asList(
                new Charge(ChargeType.ADDITIONAL_ON_TOP, new ChargeDetails(null, 0), new WalletBalance(100, EUR)),
                new Charge(ChargeType.TRANSACTIONAL, new ChargeDetails(PaymentMethodKind.BY_CARD, 0.1), null),
                // A fixed part in another currency can't be added: the charge is left out.
                new Charge(ChargeType.ADDITIONAL_ON_TOP, new ChargeDetails(null, 0), new WalletBalance(999, Currency.USD)));
        WalletBalance price = new WalletBalance(1000, EUR);

        // Paying by card: 1000 plus the 100 on top gives 1100. The fee is 10 percent of that, 110,
        // for a total of 1210.
        assertEquals(1210, PriceCalculator.addAdditionalCharges(tariff, price, PaymentMethodKind.BY_CARD).amount);
        // Another payment kind does not take the card fee, which leaves 1000 + 100 = 1100.
        assertEquals(1100, PriceCalculator.addAdditionalCharges(tariff, price, PaymentMethodKind.BY_MPESA).amount);
        // A null payment kind gives the same 1210 as paying by card.
        assertEquals(1210, PriceCalculator.addAdditionalCharges(tariff, price, null).amount);
        // A null price gives null rather than throwing.
        assertNull(PriceCalculator.addAdditionalCharges(tariff, null, null));
        // With null in its second and last arguments, sumAmounts gives a total of 0 for the
        // transactional type.
        assertEquals(0, PriceCalculator.sumAmounts(price, null, ChargeType.TRANSACTIONAL, null).total);
    }

    @Test
    public void theDiscountIsTheFixedPartThenThePercentOfTheRest() {
        TariffCompany company = new TariffCompany();
        company.fixedDiscount = new WalletBalance(200, EUR);
        company.discountPercent = 0.15;
        WalletBalance price = new WalletBalance(1000, EUR);

        // The fixed 200 comes off first, then 15 percent of the remaining 800, which is 120, for a
        // discount of 320.
        assertEquals(320, PriceCalculator.applyDiscount(price, company).amount);

        company.maxPercentDiscount = new WalletBalance(50, EUR);
        // The 120 percent part is capped at 50, so the discount is 200 + 50 = 250.
        assertEquals(250, PriceCalculator.applyDiscount(price, company).amount);
        // A cap in another currency cancels the percent part.
        company.maxPercentDiscount = new WalletBalance(50, Currency.USD);
        assertEquals(200, PriceCalculator.applyDiscount(price, company).amount);

        // With a list, the first discount in the price's currency wins and the single one is ignored.
        company.discountPercent = 0;
        company.fixedDiscounts = Arrays.asList(null, new WalletBalance(70, Currency.USD), new WalletBalance(5000, EUR));
        // The null entry and the USD 70 are passed over. The EUR 5000 gives a discount of 1000
        // here, the whole price.
        assertEquals(1000, PriceCalculator.applyDiscount(price, company).amount);
        // A null price gives null.
        assertNull(PriceCalculator.applyDiscount(null, company));
    }

    @Test
    public void aPriceIsFixedByTheModeOrByTheOptionalRate() {
        Tariff tariff = tariff();
        // A plain tariff in the default mode is not fixed, but AUTO_FIXED_COST makes it fixed.
        assertFalse(PriceCalculator.isFixedPrice(tariff));
        tariff.multiplierMode = MultiplierMode.AUTO_FIXED_COST;
        assertTrue(PriceCalculator.isFixedPrice(tariff));

        OptionalRate rate = new OptionalRate();
        tariff.optionalRate = rate;
        // Once an optional rate is set, its own fixedPrice flag decides. It gives false despite
        // AUTO_FIXED_COST, and true even with the multiplier disabled.
        assertFalse(PriceCalculator.isFixedPrice(tariff));
        rate.fixedPrice = true;
        assertTrue(PriceCalculator.isFixedPrice(tariff));
        tariff.multiplierMode = MultiplierMode.DISABLED;
        assertTrue(PriceCalculator.isFixedPrice(tariff));
    }
}
