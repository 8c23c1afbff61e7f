package resolver;

import graph.AppGraph;

import java.util.EnumSet;
import java.util.Set;

import location.LocationFeature;
import location.LocationFeatureHandler;
import location.LocationResolver;

import permissions.PermissionLauncher;

/**
 * Resolves the location features through the app graph's permission requester: the permission,
 * and (when checkServices is set) location services.
 */
public final class FeatureResolver extends LocationResolver {
    public final LocationFeatureHandler handler;
    public final AppGraph graph;
    public final boolean checkServices;
    /** The features missing at the last check; null before the first. */
    public Set<LocationFeature> missing;

    public FeatureResolver(LocationFeatureHandler handler, AppGraph graph, boolean checkServices) {
        this.handler = handler;
        this.graph = graph;
        this.checkServices = checkServices;
    }

    @Override
    public void resolve(boolean force) {
        PermissionLauncher launcher = (PermissionLauncher) graph.permissionRequester;
        Set<LocationFeature> features = EnumSet.noneOf(LocationFeature.class);
        if (!launcher.isGranted()) {
            features.add(LocationFeature.LOCATION_PERMISSION);
        }
        if (checkServices && !launcher.isLocationEnabled()) {
            features.add(LocationFeature.LOCATION_SERVICE);
        }
        if (force || !features.equals(missing)) {
            missing = features;
            handler.setFeatures(features, canSkip);
        }
    }
}
