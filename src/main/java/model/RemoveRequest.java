package model;

/**
 * An offer as the server sends it and the offers' store keeps it, under its address
 * (app.location.SyncMapper 0 and BindingAction 12 keep it so); the app's offers (entity.Offer) are
 * ones.
 */
public class RemoveRequest implements java.io.Serializable {
    public Address address;
}
