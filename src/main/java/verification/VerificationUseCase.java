package verification;

import adapters.GraphAdapter;

import data.VerificationRepository;

/**
 * Deleting the driver's profile (kind 14): the request goes through the repository, and once the
 * server has deleted it the adapter logs the driver out.
 */
public final class VerificationUseCase {
    public final int kind;
    public final VerificationRepository repository;
    public final GraphAdapter adapter;

    public VerificationUseCase(int kind, VerificationRepository repository, GraphAdapter adapter) {
        this.kind = kind;
        this.repository = repository;
        this.adapter = adapter;
    }
}
