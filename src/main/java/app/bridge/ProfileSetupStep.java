package app.bridge;

import app.host.StepHost;
import app.steps.FlowStep;

/**
 * The step where the driver fills in the profile's details.
 */
public abstract class ProfileSetupStep extends FlowStep {
    /** Whether the details were filled in before, so a new sign-in needs no setup again. */
    public boolean alreadyDone;

    protected ProfileSetupStep(StepHost host) {
        super(host);
    }
}
