package orders;

import model.ConfigSnapshot;

/** What an order says of its customer: where to pick them up and their profile. */
public final class CustomerData implements java.io.Serializable {
    public ConfigSnapshot location;
    public Profile profile;

    /** The customer's profile: the location their chosen pickup is kept under. */
    public static final class Profile implements java.io.Serializable {
        public model.Address customerId;
    }
}
