package se;

import model.RadiusConfig;

/**
 * The driver's working settings as the server sends them: the radius within which offers are
 * searched, and the largest radius the driver may set.
 */
public final class AppComponent {
    public RadiusConfig radiusConfig;
    public Long radiusCeiling;
}
