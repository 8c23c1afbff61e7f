package network;

import channel.ChannelClient;

/**
 * The app's client of the dispatch server's API: its channel, and the rides' requests over it.
 */
public final class ApiClient {
    public final ChannelClient channelClient;
    public final RidesApi service;

    public ApiClient(ChannelClient channelClient) {
        this.channelClient = channelClient;
        this.service = new RidesApi(channelClient);
    }
}
