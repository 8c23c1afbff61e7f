package Sc;

/**
 * What a amount command tells the view to do.
 */
public enum AmountCommandType {
    SHOW_LOCATION_PERMISSION_INFO,
    TURN_ON_LOCATION_SERVICE,
    SHOW_LOCATION_POLICY,
    SET_FEATURES_TO_RESOLVE,
    UPDATE_PRIMARY_ACTION,
    SHOW_SECONDARY_ACTION
}
