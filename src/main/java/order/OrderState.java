package order;

import api.OrderInfo;

import model.PaymentType;
import model.WalletBalance;

/**
 * A finished order as the rating screen sees it: which order it is, how it was paid, its fare and
 * the tip (the tip holder's current one, null without a tip).
 */
public final class OrderState {
    public final Details details;
    public final WalletBalance fare;
    public final TipHolder tipHolder = new TipHolder();

    public OrderState(Details details, WalletBalance fare) {
        this.details = details;
        this.fare = fare;
    }

    public Details details() {
        return details;
    }

    public PaymentType paymentMethod() {
        return details.payment.paymentType;
    }

    public WalletBalance fare() {
        return fare;
    }

    public WalletBalance tip() {
        return tipHolder.current();
    }

    /** The order and its payment. */
    public static final class Details {
        public final OrderInfo info;
        public final Payment payment;

        public Details(OrderInfo info, Payment payment) {
            this.info = info;
            this.payment = payment;
        }
    }

    /** How the order is paid. */
    public static final class Payment {
        public final PaymentType paymentType;

        public Payment(PaymentType paymentType) {
            this.paymentType = paymentType;
        }
    }

    /** The tip given for the order; it may change until the order is rated. */
    public static final class TipHolder {
        public WalletBalance tip;

        public WalletBalance current() {
            return tip;
        }
    }
}
