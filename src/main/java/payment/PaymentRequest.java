package payment;

import model.JobKey;

/**
 * A payment that the driver submits for a trip's job: the amount and the job's key.
 */
public final class PaymentRequest {
    public PaymentDetails amount;
    public JobKey jobKey;
}
