package model;

import protocol.Message;

/**
 * The driver's status record that the screen header shows.
 */
public final class PlaceRecord extends Message {

    public PlaceRecord() {
        id = 409;
    }
}
