/*
 * Static pricing steps for a ride. calculateCost turns a tariff and taximeter readings into a
 * fare, raised to a minimum and limited by a maximum. addAdditionalCharges adds on-top charges and
 * then payment-type transactional charges to a price. applyDiscount works out how much to take off
 * for a tariff company, and isFixedPrice reports whether a tariff's fare is fixed. sumAmounts is
 * the shared helper that totals a tariff's charges of one ChargeType. Amounts are long values
 * paired with a Currency in WalletBalance, and the class keeps no state beyond its logger.
 */
package pricing;

import chargefilters.ChargePredicate;

import chargemappers.ChargeFunction;

import common.ChargeSummary;

import costs.CostResult;

import tasks.FilterPredicate;

import domain.Charge;
import domain.MultiplierMode;
import domain.OptionalRate;
import domain.Tariff;
import domain.TariffCompany;
import domain.Taximeter;
import domain.TaximeterMode;

import framework.LazyMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import logging.Logger;

import logging.LogLevel;

import payments.ChargeType;
import payments.Currency;
import payments.PaymentMethodKind;
import payments.WalletBalance;

import streamutils.FlatMapFunction;

import taxi.SwitchFunction;

import utils.ListUtils;

/**
 * Holds only static members; being abstract, it is not created directly.
 */
public abstract class PriceCalculator {

    public static final Logger LOG = Logger.getLogger(PriceCalculator.class);

    /**
     * Returns the total and the list of the charges that pass both the stream stages and the
     * payment-type check; a null transactions list is treated as an empty stream.
     */
    public static ChargeSummary sumAmounts(final WalletBalance basePrice, final List transactions,
                                     final ChargeType onTop,
                                     final PaymentMethodKind paymentType) {
        // Charges are filtered by a ChargePredicate built from onTop, mapped with basePrice
        // through ChargeFunction and flattened; the collected list is then passed to
        // SwitchFunction kind 3, which wraps it as an unmodifiable view.
        final List<Charge> transactionsOnTop = (List<Charge>) (transactions == null ? Stream.empty()
                : transactions.stream())
                .filter(new ChargePredicate(onTop, 6))
                .map(new ChargeFunction(basePrice, 23))
                .flatMap(new FlatMapFunction(7))
                .collect(Collectors.collectingAndThen(
                        Collectors.toList(),
                        new SwitchFunction(3)
                ));
        final List<Charge> includedCharges = new ArrayList<>();
        long sum = 0;
        for (Charge charge : (List<Charge>) ListUtils.toList(transactionsOnTop)) {
            // A charge counts when it names no payment type, when the caller passes none, or when
            // the two match. A null paymentType therefore keeps every charge left after the
            // stream, and a charge tagged with a different type is skipped.
            if (charge.details.paymentType == null || paymentType == null || charge.details.paymentType == paymentType) {
                sum += charge.price.amount;
                includedCharges.add(charge);
            }
        }

        return new ChargeSummary(sum, includedCharges);
    }

    /**
     * Builds the fare as the base charge plus rated time and distance parts, then applies the
     * scaled minimum and the tariff's maximum. The returned CostResult carries the multiplier
     * actually used, which can differ from priceMultiplier after the overrides below.
     */
    public static CostResult calculateCost(final Tariff tariff,
                                    final Currency tariffCurrency,
                                    final Taximeter taximeter,
                                    final boolean withoutBase,
                                    final double priceMultiplier) {
        double multiplier = priceMultiplier;

        // Multipliers below 1 are raised to 1 with a warning, so this step never scales a price
        // down; for example, 0.8 becomes 1.0.
        if (multiplier < 1.0f) {
            LOG.warn("Price multiplier is less than 1 in cost calculation. Converting to 1. PriceMultiplier=" +
                    multiplier);
            multiplier = 1.0f;
        }

        // The tariff must match the taximeter's setting, compared as a float. A mismatch aborts
        // the whole calculation with IllegalStateException before anything is priced.
        if (tariff.taximeterSetting != taximeter.setting.floatValue()) {
            throw new IllegalStateException(
                    "Tariff does not match taximeter setting. Tariff=" + tariff + " Taximeter=" +
                            taximeter
            );
        }

        long minimumCharge = tariff.minimumCharge;
        long baseTime = tariff.baseTime;
        long baseDistance = tariff.baseDistance;
        // withoutBase only drops the tariff's own base charge. An optional rate below replaces
        // baseCharge anyway, so withoutBase has no effect in that case.
        long baseCharge = withoutBase ? 0 : tariff.baseCharge;

        final OptionalRate optionalRate = tariff.optionalRate;
        // An optional rate supplies its own base values and turns off both the minimum charge and
        // the multiplier, so its fares are never scaled.
        if (optionalRate != null) {
            baseCharge = optionalRate.baseCharge;
            baseTime = optionalRate.baseTime;
            baseDistance = optionalRate.baseDistance;
            minimumCharge = 0;
            multiplier = 1.0;
        }

        // DISABLED also overrides a multiplier that was raised from below 1, so the returned
        // multiplier is 1.0 in that case.
        if (tariff.multiplierMode == MultiplierMode.DISABLED) {
            multiplier = 1.0; // There is no price multiplier enabled
        }

        // A tariff without a mode is priced as TIME_AND_MILEAGE.
        final TaximeterMode mode = tariff.taximeterMode == null ? TaximeterMode.TIME_AND_MILEAGE : tariff.taximeterMode;

        final double driveTime;
        final long driveDistance;

        // Modes by declaration position: 0 and 2 add the extra readings, 1 uses the plain ones
        switch (mode.ordinal()) {
            // The dispatch uses the ordinal, so reordering or inserting TaximeterMode constants
            // changes which readings are used. Any position not listed reaches the default branch
            // and throws.
            case 0:
            case 2:
                driveTime = taximeter.extraTime + taximeter.time;
                driveDistance = taximeter.distance + taximeter.extraDistance;
                break;

            case 1:
                driveTime = taximeter.time;
                driveDistance = taximeter.distance;
                break;

            default:
                throw new IllegalStateException("Unsupported taximeter mode=" + mode);
        }

        // This is the time beyond baseTime, never negative, divided by 1000; for example,
        // driveTime 95000 with baseTime 5000 gives 90.0.
        final double timeSecondsSubtractingBaseTime = Math.max(0, driveTime - baseTime) / 1000;

        // This is the distance beyond baseDistance, clamped at zero as a long before it becomes a
        // double.
        final double mileageSubtractingBaseDistance = Math.max((0L), (driveDistance - baseDistance));
        double mileage;
        // Only TIME_HOURLY rounds, with 3,600,000 units per hour and a 600,000 threshold.
        // 4,500,000 gives 1 hour with 900,000 left, so 2; 3,900,000 gives 1 with 300,000 left, so
        // 1; 300,000 gives 0, which is raised to 1. A remainder of exactly 600,000 does not round
        // up.
        if (mode == TaximeterMode.TIME_HOURLY && mileageSubtractingBaseDistance > 0.) {
            // Whole hours; a remainder over ten minutes adds an hour, and at least one hour is counted
            final double hours = Math.floor(mileageSubtractingBaseDistance / (1000. * 60. * 60.));
            final double minutesLeft = mileageSubtractingBaseDistance - (hours * 1000 * 60 * 60);

            mileage = ((minutesLeft > 10 * 1000 * 60) ? hours + 1 : hours);
            if (mileage == 0.) {
                mileage = 1.0f;
            }
        } else {
            // Other modes keep the fraction, so 1,800,000 yields 0.5.
            mileage = mileageSubtractingBaseDistance / (1000. * 60. * 60.);
        }

        // distanceRate multiplies the time-derived value and timeRate the distance-derived
        // mileage, each also scaled by the multiplier. The base charge is added unscaled.
        final double distanceCharge = tariff.distanceRate * timeSecondsSubtractingBaseTime * multiplier;
        final double timeCharge = tariff.timeRate * mileage * multiplier;

        // The minimum is scaled by the multiplier and rounded; for example, minimumCharge 500 at
        // 1.5 gives 750.
        final long minimumAmount = Math.round(minimumCharge * multiplier);
        // Math.round is applied to the double sum; for example, base 300, a distance part of 450.4
        // and a time part of 120 give 870.
        final long totalCharge = Math.round(baseCharge + distanceCharge + timeCharge);
        final long maxChargeAmount = tariff.maximumCharge;
        long result;
        // A maximum of zero or less means no cap. When the scaled minimum alone exceeds the cap,
        // the cap wins over the minimum and an error is logged.
        if (maxChargeAmount > 0L && minimumAmount > maxChargeAmount) {
            LOG.error("For tariff: {} multiplied minimum amount: {} is bigger than maximum amount: {}, " +
                    "priceMultiplier: {}. Using maximum amount", tariff.address, minimumAmount,
                    maxChargeAmount, multiplier);
            result = maxChargeAmount;
        } else {
            // The cap also limits the computed total, so 870 against a cap of 800 yields 800.
            if (maxChargeAmount > 0L && totalCharge > maxChargeAmount) {
                LOG.info("For tariff: {} calculated amount: {} is bigger than maximum amount: {}, " +
                        "priceMultiplier: {}. Using maximum amount", tariff.address, totalCharge,
                        maxChargeAmount, multiplier);
                result = maxChargeAmount;
            } else {
                // When no cap is reached, the minimum acts as a floor, so a total of 600 with a
                // minimum of 750 gives 750.
                result = Math.max(totalCharge, minimumAmount);
            }
        }

        // The currency comes from the tariffCurrency argument, not from the tariff.
        return new CostResult(new WalletBalance(result, tariffCurrency), multiplier);
    }

    /**
     * Returns the discount amount, not the discounted price, in the price's currency, or null when
     * either argument is null. The fixed discount is taken first, and the percentage then applies
     * to what remains.
     */
    public static WalletBalance applyDiscount(final WalletBalance priceWithoutDiscount,
                                              final TariffCompany appliedTariffCompany) {
        if (priceWithoutDiscount == null || appliedTariffCompany == null) {
            return null;
        }

        long discount = 0;
        long priceAfterDiscount = priceWithoutDiscount.amount;
        final Currency tariffCurrency = priceWithoutDiscount.currency;
        final Optional<WalletBalance> maybeFixedDiscount;

        // A fixedDiscounts list, when present, takes priority over the single fixedDiscount. From
        // the list, only the first entry that passes FilterPredicate kind 25 and TariffMatcher is
        // used.
        if (appliedTariffCompany.fixedDiscounts == null) {
            maybeFixedDiscount = Optional.ofNullable(appliedTariffCompany.fixedDiscount)
                    .filter(new TariffMatcher(tariffCurrency, 0));
        } else {
            maybeFixedDiscount = appliedTariffCompany.fixedDiscounts.stream()
                    .filter(new FilterPredicate(25))
                    .filter(new TariffMatcher(tariffCurrency, 1))
                    .findFirst();
        }
        if (maybeFixedDiscount.isPresent()) {
            // Capping at the price keeps the remaining amount from going negative; a 1500 fixed
            // discount on a 1000 price gives 1000.
            discount = Math.min(priceAfterDiscount, maybeFixedDiscount.get().amount);
            priceAfterDiscount -= discount;
        }

        final double discountPercents = appliedTariffCompany.discountPercent;
        // discountPercent is used as a fraction of the remaining amount, so 0.15 on 800 gives
        // floor(120.0) = 120. The min keeps the result at or below that amount.
        if (discountPercents > 0.) {
            final long amountToDiscount = priceAfterDiscount;
            final long percentDiscount =
                    Math.min(amountToDiscount, (long) Math.floor(amountToDiscount * discountPercents));

            final long discountLimit;
            final Currency currency = priceWithoutDiscount.currency;
            // maxPercentDiscount caps only the percentage part, and only when its currency equals
            // the price's. With another currency, the percentage part becomes zero and an error is
            // logged; no conversion is done.
            if (appliedTariffCompany.maxPercentDiscount != null) {
                if (appliedTariffCompany.maxPercentDiscount.currency.equals(currency)) {
                    discountLimit = Math.min(appliedTariffCompany.maxPercentDiscount.amount, percentDiscount);
                } else {
                    discountLimit = 0;
                    LOG.log(
                            LogLevel.ERROR,
                            null,
                            new LazyMessage(2, appliedTariffCompany, currency)
                    );
                }
            } else {
                discountLimit = percentDiscount;
            }

            // Worked through: a price of 1000 minus a fixed 200 leaves 800, 15% of that gives 120,
            // and a cap of 100 keeps 100, so the returned discount is 300.
            discount += discountLimit;
        }

        return new WalletBalance(discount, priceWithoutDiscount.currency);
    }

    /**
     * Returns the price plus on-top charges plus transactional charges, or null for a null price.
     */
    @SuppressWarnings("WeakerAccess")
    public static WalletBalance addAdditionalCharges(final Tariff tariff,
                                                     final WalletBalance priceWithoutAdditionalCharges,
                                                     final PaymentMethodKind paymentType) {
        if (priceWithoutAdditionalCharges == null) {
            return null;
        }

        final Long price = priceWithoutAdditionalCharges.amount;
        // On-top charges are summed with a null payment type, so sumAmounts keeps every one of
        // them, and their base is the original price.
        final long onTopSum =
                sumAmounts(new WalletBalance(price, priceWithoutAdditionalCharges.currency), tariff.charges,
                        ChargeType.ADDITIONAL_ON_TOP, null
                ).total;
        final long priceAfterOnTopCharges = price + onTopSum;
        // Transactional charges are summed second, with the raised price as the base passed to
        // sumAmounts and filtered by paymentType. Swapping the two calls would change the base
        // these charges receive.
        final long transactionalSum = sumAmounts(
                new WalletBalance(priceAfterOnTopCharges, priceWithoutAdditionalCharges.currency), tariff.charges,
                ChargeType.TRANSACTIONAL, paymentType
        ).total;

        return new WalletBalance(priceAfterOnTopCharges + transactionalSum, priceWithoutAdditionalCharges.currency);
    }

    public static boolean isFixedPrice(final Tariff tariff) {
        final OptionalRate optionalRate = tariff.optionalRate;
        // With an optional rate, false only when fixedPrice is not set and the multiplier is not
        // DISABLED; otherwise true.
        if (optionalRate != null) {
            return !(!optionalRate.fixedPrice && tariff.multiplierMode != MultiplierMode.DISABLED);
        } else {
            // Without an optional rate, only AUTO_FIXED_COST counts as fixed.
            return tariff.multiplierMode == MultiplierMode.AUTO_FIXED_COST;
        }
    }
}
