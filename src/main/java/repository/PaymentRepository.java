package repository;

import network.ApiClient;

/**
 * Submits the driver's payments through the API client.
 */
public final class PaymentRepository {
    public final ApiClient apiClient;

    public PaymentRepository(ApiClient apiClient) {
        this.apiClient = apiClient;
    }
}
