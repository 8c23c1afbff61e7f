package feature;

import app.factory.FeatureComponent;

import java.util.function.Supplier;

/**
 * What the screen of a job that the jobs history opens shows (kind 7): the job.
 */
public final class FeatureTask implements Supplier {
    public final FeatureComponent component;
    public final Object job;
    public final int kind;

    public FeatureTask(FeatureComponent component, Object job, int kind) {
        this.component = component;
        this.job = job;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return job;
    }
}
