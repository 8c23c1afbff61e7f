package id;

import control.DriverControls;

import data.DriversControlService;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

/**
 * The drivers shown by the drivers' control: only while the control is on (Predicate), each as its
 * marker on the map (Function; a driver the repository no longer has is dropped).
 */
public final class DriverFilter implements Predicate<Object>, Function<Object, ObservableSource<Object>> {
    public final DriverControls controls;

    public DriverFilter(DriverControls controls) {
        this.controls = controls;
    }

    @Override
    public boolean test(Object driver) {
        return ((DriversControlService) controls.service).enabled;
    }

    @Override
    public ObservableSource<Object> apply(Object driver) {
        Object channel = ((DriversControlService) controls.service).repository.drivers.get(driver);
        return channel == null ? Observable.empty() : Observable.just(channel);
    }
}
