package app.presenter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import app.cache.CachedStore;
import app.core.AppContext;
import app.di.AppComponent;
import app.dispatch.Lifecycle;
import app.domain.usecase.RideSessionManager;
import app.factory.ControllerFactory;
import app.factory.FeatureComponent;
import app.graph.AppGraph;
import app.modules.ModuleHolder;
import app.modules.StorageModule;
import app.navigation.ScreenRouter;
import app.startup.AppModule;
import app.storage.Storage;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashSet;
import java.util.Set;

import org.robolectric.RuntimeEnvironment;

import resources.AppResources;

import user.UserRepository;

/** The driver's session and the components that a screen's presenter is built in, as the app's start makes them. */
public final class Ring {
    public final Application app = RuntimeEnvironment.getApplication();
    public final RideSessionManager session = new RideSessionManager(Schedulers.trampoline());
    public final AppGraph graph = new AppGraph();
    public final AppModule module = new AppModule();
    public final AppContext context = new AppContext(null, null);
    public final FeatureComponent features = new FeatureComponent(null, context, new ScreenRouter(app));
    public final Set options = new HashSet();

    public Ring() {
        context.session = session;
        session.resources = new AppResources(app.getResources());
        graph.storage = new Storage(app.getSharedPreferences("ring", 0));
    }

    /** The screen's component, a child of the app's root one; lifecycle may be null where none is read. */
    public Ring component(Lifecycle lifecycle) {
        AppComponent root = new AppComponent(null, new ModuleHolder(), graph);
        CachedStore store = new CachedStore(() -> options, HashSet::new, () -> options, () -> features, UserRepository::new);
        session.component = new AppComponent(new StorageModule(), null, root, lifecycle, module, store);
        return this;
    }

    /** The presenter that the feature component's screen of the index is built with. */
    public Object open(int screen) {
        return new ControllerFactory(features, screen).get();
    }

    public String started() {
        return shadowOf(app).getNextStartedActivity().getComponent().getShortClassName();
    }
}
