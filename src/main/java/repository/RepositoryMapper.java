package repository;

import entity.Job;
import entity.JobType;

import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Picks the jobs of one type from a collection: variant 14 the orders, 10 the offers. A null
 * collection gives an empty list.
 */
public final class RepositoryMapper implements Function {
    public final int variant;

    public RepositoryMapper(int variant) {
        this.variant = variant;
    }

    @Override
    public Object apply(Object value) {
        JobType type = variant == 14 ? JobType.ORDER : JobType.OFFER;
        ArrayList jobs = new ArrayList();
        if (value != null) {
            for (Object item : (Collection) value) {
                if (item instanceof Job && ((Job) item).type() == type) {
                    jobs.add(item);
                }
            }
        }
        return jobs;
    }
}
