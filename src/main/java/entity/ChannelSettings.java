package entity;

import java.util.Set;

/**
 * The driver's choice of channels: the ids selected, null before the driver chose.
 */
public final class ChannelSettings {
    public Set<String> selectedChannelIds;
}
