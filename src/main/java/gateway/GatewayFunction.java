package gateway;

import io.reactivex.rxjava3.functions.Function;

import java.io.IOException;

import fawry.FawryPaymentResult;

import model.Address;

import payments.PaymentMethodKind;
import payments.PaymentStatus;

import pix.PixPaymentResult;

/**
 * Reads the pay gate's answer to one kind of request: 0 a Dana link, 1 a named account, 2 Pix,
 * 3 a confirmation, 4 a GoPay link, 5 a Fawry token. An accepted answer gives the payment's result
 * (a Pix or Fawry payment's waits to be paid by its code, for the amount of the answer); a refused
 * one fails with its reason.
 */
public final class GatewayFunction implements Function {
    public final PaymentGateway gateway;
    public final int kind;

    public GatewayFunction(PaymentGateway gateway, int kind) {
        this.gateway = gateway;
        this.kind = kind;
    }

    @Override
    public Object apply(Object input) throws IOException {
        GatewayResponse response = (GatewayResponse) input;
        if (!response.accepted) {
            throw new IOException("Pay gate refused the request: " + response.error);
        }
        PaymentMethodKind method;
        switch (kind) {
            case 0:
                method = PaymentMethodKind.BY_DANA_E_WALLET;
                break;
            case 2:
                // A Pix or Fawry payment waits to be paid by its code (the gate's reference).
                PixPaymentResult pix = new PixPaymentResult(response);
                pix.reference = response.reference;
                return pending(pix, response);
            case 4:
                method = PaymentMethodKind.BY_GOPAY;
                break;
            case 5:
                FawryPaymentResult fawry = new FawryPaymentResult(response);
                fawry.reference = response.reference;
                return pending(fawry, response);
            default:
                method = null;
        }
        return new PaymentResult(method, response.reference, response.page);
    }

    private static funding.PaymentResult pending(funding.PaymentResult result, GatewayResponse response) {
        result.status = PaymentStatus.PENDING;
        result.address = new Address(response.reference);
        return result;
    }
}
