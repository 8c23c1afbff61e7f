package integrations;

/** What an order's custom integration page opens with: the integration's id (null when the order names none). */
public final class IntegrationArgs {
    public final String integrationId;

    public IntegrationArgs(String integrationId) {
        this.integrationId = integrationId;
    }
}
