package app.format;

import app.model.PaymentMethod;

import messaging.Texts;

/**
 * The names of the payment methods, as the payment screen shows them.
 */
public final class PaymentFormatter {

    private PaymentFormatter() {
    }

    public static String methodName(PaymentMethod method, Texts texts) {
        switch (method) {
            case CASH:
                return texts.cashMethodName();
            default:
                return texts.terminalMethodName();
        }
    }
}
