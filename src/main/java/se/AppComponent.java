package se;

import model.RadiusConfig;

/**
 * The driver's working settings as the server sends them: the radius within which offers are
 * searched, and the largest radius the driver may set. The driver's settings on the server
 * (app.entity.DriverSettings, the session's settings) are these too.
 */
public class AppComponent extends entity.Profile {
    public RadiusConfig radiusConfig;
    public Long radiusCeiling;
}
