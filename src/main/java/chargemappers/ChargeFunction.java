package chargemappers;

import java.util.Optional;
import java.util.function.Function;

import domain.Charge;

import payments.WalletBalance;

/**
 * Kind 23 works a tariff's charge out on the price given here: its fixed part plus its percent of
 * the price, rounded half up, in the price's currency. A fixed part in another currency can't be
 * added to the price, so that charge gives an empty Optional.
 */
public final class ChargeFunction implements Function {
    public final WalletBalance price;
    public final int kind;

    public ChargeFunction(WalletBalance price, int kind) {
        this.price = price;
        this.kind = kind;
    }

    @Override
    public Object apply(Object input) {
        Charge charge = (Charge) input;
        long fixed = 0;
        if (charge.price != null) {
            if (!charge.price.currency.equals(price.currency)) {
                return Optional.empty();
            }
            fixed = charge.price.amount;
        }
        long percent = Math.round(price.amount * charge.details.percent);
        return Optional.of(new Charge(charge.type, charge.details, new WalletBalance(fixed + percent, price.currency)));
    }
}
