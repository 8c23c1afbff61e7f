package app.payout;

import app.location.PayoutRepository;

import logging.Logger;

/**
 * Connects the driver's Stripe payout account through the payout repository.
 */
public final class StripeConnectService {
    public final Object repository;
    public final Object logger = Logger.forClass(StripeConnectService.class);

    public StripeConnectService(PayoutRepository repository) {
        this.repository = repository;
    }
}
