package api;

/**
 * The driver's request to delete the profile; the server knows the driver from the session.
 */
public final class VerificationRequest {
}
