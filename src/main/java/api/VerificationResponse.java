package api;

/**
 * The server's answer to a profile deletion request: failure says why it could not be done, null
 * when the deletion was accepted.
 */
public final class VerificationResponse extends protocol.Message {
    public final String failure;

    public VerificationResponse(String failure) {
        this.failure = failure;
    }
}
