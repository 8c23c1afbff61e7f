package app.presenter;

import app.cache.CachedStore;
import app.core.AppContext;
import app.di.AppComponent;
import app.dispatch.Lifecycle;
import app.domain.usecase.RideSessionManager;
import app.factory.FeatureComponent;
import app.graph.AppGraph;
import app.modules.ModuleHolder;
import app.modules.NetworkModule;
import app.modules.StorageModule;
import app.modules.ThreadModule;
import app.protocol.EnvelopeMessage;

import communication.Connection;

import dispatch.DispatchServer;

import io.reactivex.rxjava3.schedulers.Schedulers;

import modules.InteractorModule;

import java.io.ByteArrayInputStream;
import java.io.ObjectInputStream;

import org.robolectric.RuntimeEnvironment;

import protocol.Message;

import settings.AppSettings;

import util.Utils;

/** A driver's session as the screens get it, joined to the dispatch server's stand-in. */
final class Sessions {
    static RideSessionManager connected(DispatchServer server, AppGraph graph) {
        RideSessionManager session = new RideSessionManager(Schedulers.trampoline());
        AppContext context = new AppContext(null, null);
        context.session = session;
        FeatureComponent features = new FeatureComponent(null, context, null);
        CachedStore core = new CachedStore(null, null, null, () -> features, null);
        graph.interactorModule = new InteractorModule(features);
        graph.module = new control.DriverControls();
        ((control.DriverControls) graph.module).flowNavigator = features;
        graph.rideSessionManager = session;
        graph.scheduler = Schedulers.trampoline();
        graph.settings = new AppSettings(RuntimeEnvironment.getApplication().getSharedPreferences("app", 0));
        graph.preferences = new app.prefs.PreferenceStore(RuntimeEnvironment.getApplication().getSharedPreferences("preferences", 0));
        fd.RideUseCase rides = new fd.RideUseCase(session::request);
        rides.session = session;
        graph.repository = rides;
        com.lanviren.taxi.driver.DriverApplication.services(graph, RuntimeEnvironment.getApplication(), new storage.Clock(), Schedulers.trampoline());
        AppComponent app = new AppComponent(new ThreadModule(), new ModuleHolder(), graph);
        ((graph.AppGraph) graph).component = app;
        session.component = new AppComponent(new StorageModule(), new NetworkModule(), app, new Lifecycle(), null, core);
        session.storage = new AppSettings(RuntimeEnvironment.getApplication().getSharedPreferences("session", 0));
        session.connection.connection = new Connection() {
            @Override
            public void send(Message message) {
                EnvelopeMessage answer = new EnvelopeMessage();
                answer.envelopeId = ((EnvelopeMessage) message).envelopeId;
                answer.payload = server.answer(((EnvelopeMessage) message).payload);
                push(session, answer);
            }

            @Override
            public void close() {
            }
        };
        session.onConnectionChanged(true);
        return session;
    }

    /** The message as it comes over the wire. */
    static Message wire(Message message) {
        try {
            return (Message) new ObjectInputStream(new ByteArrayInputStream(Utils.serialize(message))).readObject();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    static void push(RideSessionManager session, Message message) {
        session.receive(wire(message)).blockingAwait();
    }
}
