package pix;

import sa.ChatRequest;

import za.ChatScreen;

/**
 * A Pix payment's result: the reference of the payment (the code that the driver pays by, where the
 * pay gate gave it, with the amount in its answer, the body).
 */
public final class PixPaymentResult extends ChatRequest implements ChatScreen {
    public String reference;

    public PixPaymentResult(Object body) {
        super(body);
    }
}
