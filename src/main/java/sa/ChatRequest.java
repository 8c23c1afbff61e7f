package sa;

import funding.PaymentResult;

import payments.PaymentStatus;

/**
 * A payment's result as a server's answer about it gives it (its body): the pay gate's answer to a
 * Pix or Fawry payment (pix.PixPaymentResult, fawry.FawryPaymentResult, which the payment steps see
 * as za.ChatScreen and wa.ChatDetails), or what the taxi service's server tells of a payment: the
 * name of its status.
 */
public class ChatRequest extends PaymentResult {
    public final Object body;

    public ChatRequest(Object body) {
        this.body = body;
        if (body instanceof String) {
            status = PaymentStatus.valueOf((String) body);
        }
    }
}
