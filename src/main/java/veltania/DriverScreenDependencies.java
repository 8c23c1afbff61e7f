/*
 * Container of 24 public, mutable property slots for the driver screen, built against a
 * PropertyScope handed to PropertyHolder: 3 stores, 7 callback properties, 4 event properties and
 * 10 state properties.
 */
package veltania;

import holders.PropertyHolder;

import properties.CallbackProperty;
import properties.EventProperty;
import properties.PropertyScope;
import properties.StateProperty;
import properties.StoreProperty;

public final class DriverScreenDependencies extends PropertyHolder {
    public StoreProperty authStore;
    public CallbackProperty authCallbacks;
    public StoreProperty driverStore;
    public EventProperty bonusEvents;
    public CallbackProperty connectivityCallbacks;
    public StoreProperty tripStore;
    public StateProperty bonusState;
    public StateProperty cancelState;
    public CallbackProperty locationCallbacks;
    public StateProperty orderState;
    public CallbackProperty locationFilterCallbacks;
    public StateProperty shiftState;
    public StateProperty tripState;
    public EventProperty cancelEvents;
    public EventProperty locationEvents;
    public CallbackProperty profileCallbacks;
    public StateProperty vehicleState;
    public StateProperty walletState;
    public StateProperty profileState;
    public StateProperty locationState;
    public StateProperty mapState;
    public EventProperty mapEvents;
    public CallbackProperty tripCallbacks;
    public CallbackProperty walletCallbacks;

    /**
     * The constructor only forwards the scope, so each field stays null until assigned elsewhere;
     * read a field only after it has been set.
     */
    public DriverScreenDependencies(PropertyScope propertyScope) {
        super(propertyScope);
    }
}
