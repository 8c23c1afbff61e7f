package app.host;

import app.service.ConfigService;

/**
 * Runs the app's start-up steps and gives them the services they use.
 */
public class StepHost {
    public final ConfigService configService;
    public int lastRequestCode;

    public StepHost(ConfigService configService) {
        this.configService = configService;
    }

    public ConfigService configService() {
        return configService;
    }

    /**
     * A request code not given before, for a page that a step starts for result.
     */
    public int nextRequestCode() {
        return ++lastRequestCode;
    }
}
