package client;

import http.NetworkResponse;

import kotlin.coroutines.CoroutineContext;
import kotlin.ranges.IntRange;

import kotlinx.coroutines.Dispatchers;

import requests.RequestConnector;

/**
 * Sends the requests of the card payment server, off the main thread, trying a request again
 * while its answer has a code that asks for that.
 */
public final class StripeNetworkClient {
    public final CoroutineContext workContext = Dispatchers.getIO();
    public final int maxRetries = 3;

    /** The last answer, after at most maxRetries more tries. */
    public NetworkResponse executeWithRetries(RequestConnector connector, IntRange retryCodes, int retriesLeft) throws Exception {
        NetworkResponse response = connector.call();
        while (retriesLeft > 0 && retryCodes.contains(response.code)) {
            retriesLeft--;
            response = connector.call();
        }
        return response;
    }
}
