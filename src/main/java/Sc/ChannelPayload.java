package Sc;

import java.util.List;
import java.util.Set;

import se.ContactChannel;

/**
 * What the channel choice screen shows: the driver's contact channel, the channels the driver may
 * work in and the ones chosen.
 */
public final class ChannelPayload {
    public final ContactChannel contactChannel;
    public final List recipients;
    public final Set channels;

    public ChannelPayload(ContactChannel contactChannel, List recipients, Set channels) {
        this.contactChannel = contactChannel;
        this.recipients = recipients;
        this.channels = channels;
    }
}
