package data;

import driver.DriverModel;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.HashMap;
import java.util.Map;

/**
 * The drivers' control of the map: while it is on, the drivers near the driver are kept in the
 * repository as the server reports them.
 */
public final class DriversControlService {
    public final Source source;
    public final Repository repository = new Repository();
    public final CompositeDisposable disposables = new CompositeDisposable();
    public boolean enabled;

    public DriversControlService(DriverModel model) {
        this.source = new Source(model);
    }

    /** Turns the control on or off; turning it off forgets the drivers. */
    public Completable setEnabled(boolean enabled) {
        return Completable.fromAction(() -> {
            this.enabled = enabled;
            if (!enabled) {
                for (Object driver : repository.drivers.keySet()) {
                    repository.removals.onNext(driver);
                }
                repository.drivers.clear();
            }
        });
    }

    public static final class Source {
        public final Owner owner;

        public Source(DriverModel model) {
            this.owner = new Owner(model);
        }
    }

    public static final class Owner {
        public final DriverModel model;

        public Owner(DriverModel model) {
            this.model = model;
        }
    }

    /** The drivers shown, and each one added or removed. */
    public static final class Repository {
        public final Map<Object, Object> drivers = new HashMap<>();
        public final PublishSubject<Object> additions = PublishSubject.create();
        public final PublishSubject<Object> removals = PublishSubject.create();
    }
}
