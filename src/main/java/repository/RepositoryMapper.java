package repository;

import entity.Job;
import entity.JobType;

import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Picks the jobs of one type from a collection: variant 14 the orders, 10 the offers of preorders.
 * A null collection gives an empty list.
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
                // An offer for a ride now has its own page (app.driver.offer.InstantOfferFlow), not a row.
                if (item instanceof Job && ((Job) item).type() == type && !(item instanceof entity.Offer && !((entity.Offer) item).isScheduled())) {
                    jobs.add(item);
                }
            }
        }
        return jobs;
    }
}
