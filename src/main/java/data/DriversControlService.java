package data;

import driver.DriverModel;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import markers.MarkerInfo;

import model.ConfigSnapshot;

/**
 * The drivers' control of the map: while it is on, the drivers near the driver are kept in the
 * repository as the server reports them, each as its marker (markers.MarkerInfo) by its id.
 */
public final class DriversControlService {
    public final Source source;
    public final Repository repository = new Repository();
    public final CompositeDisposable disposables = new CompositeDisposable();
    public boolean enabled;
    /** The drivers near the driver as the server last reported them, by id, each at its position. */
    public Map<String, ConfigSnapshot> reported = new HashMap<>();

    public DriversControlService(DriverModel model) {
        this.source = new Source(model);
    }

    /** Turns the control on or off: on, the drivers reported show; off, it forgets them. */
    public Completable setEnabled(boolean enabled) {
        return Completable.fromAction(() -> {
            this.enabled = enabled;
            if (enabled) {
                show(reported);
            } else {
                for (Object driver : repository.drivers.keySet()) {
                    repository.removals.onNext(driver);
                }
                repository.drivers.clear();
            }
        });
    }

    /** The drivers that the server reports now; while the control is on, the repository follows them. */
    public void update(Map<String, ConfigSnapshot> drivers) {
        reported = drivers;
        if (enabled) {
            show(drivers);
        }
    }

    private void show(Map<String, ConfigSnapshot> drivers) {
        for (Object gone : new ArrayList<>(repository.drivers.keySet())) {
            if (!drivers.containsKey(gone)) {
                repository.drivers.remove(gone);
                repository.removals.onNext(gone);
            }
        }
        drivers.forEach((id, position) -> {
            repository.drivers.put(id, new MarkerInfo(id, position));
            repository.additions.onNext(id);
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
