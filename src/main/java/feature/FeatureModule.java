package feature;

import app.factory.FeatureComponent;

/**
 * What a screen's features are built from: the store review's requester, config, counters and
 * logger, and the navigator of the screen's flows.
 */
public class FeatureModule {
    public Object logger;
    public Object reviewRequester;
    public Object remoteConfig;
    public Object counters;
    public FeatureComponent flowNavigator;

    public FeatureComponent navigator() {
        return flowNavigator;
    }
}
