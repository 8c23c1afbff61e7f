package network;

import api.VerificationRequest;

import channel.ChannelClient;

import io.reactivex.rxjava3.core.Single;

import payment.PaymentRequest;

/**
 * The rides' requests to the dispatch server.
 */
public final class RidesApi {
    public final ChannelClient channelClient;

    public RidesApi(ChannelClient channelClient) {
        this.channelClient = channelClient;
    }

    /** Pays a ride; the Single gets the server's answer. */
    public Single submitPayment(PaymentRequest request) {
        return channelClient.connection.send(request);
    }

    /** Asks the server to delete the driver's profile; the Single gets an api.VerificationResponse. */
    public Single requestVerification(VerificationRequest request) {
        return channelClient.connection.send(request);
    }
}
