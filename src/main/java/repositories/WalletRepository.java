package repositories;

import api.WalletApiClient;

/**
 * The driver's wallet on the wallet server, reached through its api client.
 */
public final class WalletRepository {
    public final WalletApiClient apiClient;

    public WalletRepository(WalletApiClient apiClient) {
        this.apiClient = apiClient;
    }
}
