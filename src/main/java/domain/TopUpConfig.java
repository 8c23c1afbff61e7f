package domain;

import java.util.List;

import payments.PaymentMethodKind;

/**
 * The top-up settings from the server: the methods offered.
 */
public final class TopUpConfig {
    public List<PaymentMethodKind> topUpMethods;
}
