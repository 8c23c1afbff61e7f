package workprofile;

/** The screen of the driver's work profile. */
public interface WorkProfileScreen {
}
