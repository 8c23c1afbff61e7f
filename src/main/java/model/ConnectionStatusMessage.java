package model;

import protocol.Message;

import driverstatus.ConnectionStatus;

import protocol.Address;

/**
 * The driver's status as the server set it, for the order that it names.
 */
public final class ConnectionStatusMessage extends Message {
    public Address orderId;
    public ConnectionStatus status;

    public ConnectionStatusMessage() {
        id = 610;
    }
}
