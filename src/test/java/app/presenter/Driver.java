package app.presenter;

import android.app.Application;

import app.core.AppContext;
import app.data.AppRepository;
import app.di.AppComponent;
import app.domain.usecase.RideSessionManager;
import app.factory.FeatureComponent;
import app.modules.ModuleHolder;
import app.modules.ThreadModule;
import app.navigation.ScreenRouter;

import io.reactivex.rxjava3.schedulers.Schedulers;

import org.robolectric.RuntimeEnvironment;

import resources.AppResources;

/** A signed-in driver's session, its screen component under the app's root component, as the app's start builds them. */
final class Driver {
    final Application app = RuntimeEnvironment.getApplication();
    final app.graph.AppGraph graph = new app.graph.AppGraph();
    final RideSessionManager session = new RideSessionManager(Schedulers.trampoline());
    final AppContext context = new AppContext(null, null);
    final ScreenRouter router = new ScreenRouter(app);
    final AppRepository screens = new AppRepository(null, context, router);
    final FeatureComponent features = screens.featureComponent();
    final graph.AppGraph screenGraph = new graph.AppGraph();
    final feature.FeatureModule navigation = new control.DriverControls();
    final AppComponent root;
    final AppComponent component;

    Driver() {
        graph.scheduler = Schedulers.trampoline();
        graph.settings = new settings.AppSettings(app.getSharedPreferences("app", 0));
        graph.rideSessionManager = session;
        graph.sessionManager = new app.data.maybe.SessionManager(Schedulers.trampoline(), session, "1");
        graph.apiClient = new network.ApiClient(new channel.ChannelClient(graph.sessionManager));
        graph.orderState = new app.orders.OrderRepository();
        graph.settingFlag = new app.settings.SettingFlag();
        graph.screenParams = new ui.ScreenParams(new android.widget.FrameLayout(app), null);
        root = new AppComponent(new ThreadModule(), new ModuleHolder(), graph);
        component = new AppComponent(null, null, root, null, null, null);
        component.featureModule = screens;
        component.owner = new modules.ProfileModule(new modules.ProfileModule(null, root, null), null, () -> screenGraph);
        component.module = navigation;
        navigation.flowNavigator = features;
        session.component = component;
        session.profile = session.fareConfig = session.driverProfile = new model.DriverProfile();
        session.resources = new AppResources(app.getResources());
        context.session = session;
    }
}
