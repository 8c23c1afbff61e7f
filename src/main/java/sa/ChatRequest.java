package sa;

import funding.PaymentResult;

/**
 * A payment's result as a server's answer about it gives it (its body): the pay gate's answer to a
 * Pix or Fawry payment (pix.PixPaymentResult, fawry.FawryPaymentResult, which the payment steps see
 * as za.ChatScreen and wa.ChatDetails).
 */
public class ChatRequest extends PaymentResult {
    public final Object body;

    public ChatRequest(Object body) {
        this.body = body;
    }
}
