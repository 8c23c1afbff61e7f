package model;

import java.util.List;

import protocol.Message;

/**
 * The app's first request on a connection: who and what it is.
 */
public final class InitRequest extends Message {
    public String appVersion;
    public String os;
    public String assetsFolder;
    public String timeZone;
    public List abTests;
    public Address installationId;
    public boolean retry;

    public InitRequest() {
        id = 100;
    }
}
