package app.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.cache.CachedStore;
import app.domain.usecase.RideSessionManager;
import app.graph.AppGraph;

import dispatch.DispatchServer;

import driverstatus.ConnectionStatus;

import java.util.Arrays;

import menu.DriverActionType;

import model.DriverProfile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import screens.DriverMainCommand;
import screens.DriverMainEvent;

import ui.UiAction;

@RunWith(RobolectricTestRunner.class)
public class DriverMainTest {
    @Test
    public void theDriversSwitchToOnlineGoesToTheServerAndTheScreenShowsTheOnlineToggle() throws Exception {
        DispatchServer server = DispatchServer.fromSettings();
        RideSessionManager session = Sessions.connected(server, new AppGraph());
        DriverMain main = new DriverMain(((CachedStore) session.component.holder).featureComponent().context);
        Sessions.push(session, new DriverProfile());
        main.onStart();
        main.handleAction(new UiAction(DriverActionType.ONLINE_SWITCHED, true));

        assertEquals(ConnectionStatus.ONLINE, server.status);
        assertEquals(ConnectionStatus.ONLINE, main.getLastDriverState());
        assertTrue(Arrays.asList(main.commands.getValues()).contains(new DriverMainCommand(DriverMainEvent.SET_DRIVER_ONLINE_STATE_VISIBLE, true)));
    }
}
