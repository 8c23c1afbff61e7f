package protocol;

import driverstatus.ConnectionStatus;

/**
 * The driver's request to go online or offline.
 */
public final class StatusRequest extends Message {
    public ConnectionStatus status;
}
