package Q7;

import F9.ProfileList;

import ub.ScreenContext;

/**
 * A running flow: the context its screens are built in and its owner, whose services hold what the
 * flow chooses from.
 */
public final class FlowHandle {
    public final ScreenContext context;
    public final Owner owner;

    public FlowHandle(ScreenContext context, Owner owner) {
        this.context = context;
        this.owner = owner;
    }

    public static final class Owner {
        public final Services services = new Services();
    }

    public static final class Services {
        /** The driver's work profiles. */
        public ProfileList profileList;
    }
}
