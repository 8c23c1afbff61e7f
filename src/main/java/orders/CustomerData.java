package orders;

import model.ConfigSnapshot;

/** What an order says of its customer: where to pick them up and their profile. */
public final class CustomerData {
    public ConfigSnapshot location;
    public Profile profile;

    /** The customer's profile: the location their chosen pickup is kept under. */
    public static final class Profile {
        public model.Address customerId;
    }
}
