package registration;

/**
 * The screen that tells the driver that the registration is complete, as its presenter sees it.
 */
public interface RegistrationCompletedScreen {
}
