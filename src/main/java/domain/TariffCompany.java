package domain;

import java.util.List;

import payments.WalletBalance;

/**
 * The discounts that a company gives on a tariff: fixed amounts (a list, or else one), a percent
 * given as a fraction of the price, and an optional cap on the percent part.
 */
public final class TariffCompany {
    public List<WalletBalance> fixedDiscounts;
    public WalletBalance fixedDiscount;
    public double discountPercent;
    public WalletBalance maxPercentDiscount;
}
