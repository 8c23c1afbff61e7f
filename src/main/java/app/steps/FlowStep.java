package app.steps;

import app.bridge.AppStep;
import app.host.StepHost;

/**
 * A start-up step that is done once its page's flow has finished (complete()), until reset().
 */
public abstract class FlowStep extends AppStep {

    protected FlowStep(StepHost host) {
        super(host);
    }

    @Override
    public boolean isCompleted() {
        return finished;
    }
}
