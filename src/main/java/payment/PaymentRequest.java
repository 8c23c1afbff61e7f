package payment;

import model.JobKey;

import protocol.Message;

/**
 * A payment that the driver submits for a trip's job: the amount and the job's key.
 */
public final class PaymentRequest extends Message {
    public PaymentDetails amount;
    public JobKey jobKey;

    public PaymentRequest() {
        id = 140;
    }
}
