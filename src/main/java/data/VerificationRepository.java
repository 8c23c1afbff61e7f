package data;

import source.ApiSource;

/**
 * The repository of the driver's profile deletion, over the API.
 */
public final class VerificationRepository {
    public final ApiSource source;

    public VerificationRepository(ApiSource source) {
        this.source = source;
    }
}
