package app.factory;

import Z8.Repository;

import ub.ScreenContext;

import ba.NavigationHost;

import interactor.DriverInteractor;

import io.reactivex.rxjava3.core.Completable;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;
import java.util.function.Supplier;

/**
 * The context and dependency read by the suppliers come from BaseComponent, through
 * ServiceContainer, which also names the dependency router.
 */
public final class FeatureComponent extends DriverInteractor {
    public FeatureComponent(Repository repository, ScreenContext screenContext, NavigationHost navigationHost) {
        super(repository, screenContext, navigationHost);
    }

    public final FlowDialogs dialogs = requests;
    /** The same dialogs, as the main screen names them. */
    public final FlowDialogs pages = dialogs;

    /** As launch: the names that the side menu, profile and main screens use. */
    public Completable open(Object presenter, Supplier screen, Consumer opener) {
        return launch(presenter, screen, opener);
    }

    public Completable run(Object presenter, Supplier screen, Consumer opener) {
        return launch(presenter, screen, opener);
    }

    public Completable openPage(Object presenter, Supplier screen, Consumer opener) {
        return launch(presenter, screen, opener);
    }

    /** What the screens opened and not yet shown are built from, by their request codes. */
    public final Map<Integer, Supplier> openedScreens = new ConcurrentHashMap<>();
    public final AtomicInteger requestCodes = new AtomicInteger();

    /**
     * Opens a screen from a presenter's screen: what screen supplies is kept under a new request
     * code, which opener starts the screen's activity with; the activity takes it from
     * openedScreens.
     */
    public Completable launch(Object presenter, Supplier screen, Consumer opener) {
        return Completable.fromAction(() -> {
            int requestCode = requestCodes.incrementAndGet();
            openedScreens.put(requestCode, screen);
            opener.accept(requestCode);
        });
    }

    /** As launch. */
    public Completable execute(Object presenter, Supplier screen, Consumer opener) {
        return launch(presenter, screen, opener);
    }

    /** As launch: an offer screen opens its route's screen (app.driver.OfferPresenter). */
    public Completable bindRoute(Object presenter, Supplier screen, Consumer opener) {
        return launch(presenter, screen, opener);
    }

    /** The same dialogs, as the payment steps name them: screens that answer with a result. */
    public final FlowDialogs screens = dialogs;
    /** The same dialogs, as the top-up names them: run opens a screen for its result. */
    public final FlowDialogs runner = dialogs;
}
