package dto;

import protocol.Message;

/**
 * The driver's request to turn the sync on or off.
 */
public final class ToggleRequest extends Message {
    public Boolean enabled;
}
