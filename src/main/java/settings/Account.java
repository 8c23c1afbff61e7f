package settings;

import se.ContactChannel;

/**
 * The driver's account as the session keeps it: what the account flow shows and saves (the name,
 * email and phones), how the account is contacted, and its address.
 */
public class Account extends app.model.AccountModel {
    public ContactInfo contactInfo;
    public location.Address address;

    /** How the account is contacted: the channel that it is reached through. */
    public static final class ContactInfo implements java.io.Serializable {
        public ContactChannel channel;
    }
}
