/*
 * Holds receiver and intent-filter slots on top of BaseRegistry, which gets the context. Only
 * backButton is created at construction; every other field stays null until it is assigned.
 */
package app.presentation;

import base.BaseRegistry;

import registry.RegistryContext;
import registry.FilterReceiver;
import registry.Receiver;
import registry.IntentFilterHolder;

public final class BroadcastRegistry extends BaseRegistry {
    public final FilterReceiver backButton = new FilterReceiver();
    public Receiver appFilter;
    public FilterReceiver networkReceiver;
    public Receiver connectivityFilter;
    public Receiver syncReceiver;
    public IntentFilterHolder alarmReceiver;
    public FilterReceiver sessionReceiver;
    public Receiver timeReceiver;
    public Receiver batteryReceiver;
    public IntentFilterHolder locationReceiver;

    public BroadcastRegistry(RegistryContext context) {
        super(context);
    }
}
