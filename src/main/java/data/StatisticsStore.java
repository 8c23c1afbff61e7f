package data;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.Map;

/**
 * The driver's statistics, by period (a map of domain.StatsPeriod to the period's figures).
 */
public final class StatisticsStore {
    public final BehaviorSubject<Map<Object, Object>> values = BehaviorSubject.create();
}
