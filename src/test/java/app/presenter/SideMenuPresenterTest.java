package app.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import Sc.SideMenuCommand;
import Sc.SideMenuCommandType;

import app.sidemenu.SideMenuEvent;
import app.sidemenu.SideMenuEventType;

import com.lanviren.taxi.android.presentation.view.ListPageActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SideMenuPresenterTest {

    private static SideMenuPresenter started(Driver driver) {
        SideMenuPresenter menu = new SideMenuPresenter(driver.context);
        menu.createController((ui.ScreenParams) null);
        menu.onStart();
        return menu;
    }

    private static Object lastCommand(SideMenuPresenter menu) {
        Object[] commands = menu.commands.getValues();
        return commands[commands.length - 1];
    }

    @Test
    public void theMenuListsTheDriversItemsAndOpensTheProfile() {
        Driver driver = new Driver();
        SideMenuPresenter menu = started(driver);
        driver.session.sessionResult.onSuccess("signed in");
        driver.session.readySubject.onNext(signal.ClearSignal.INSTANCE);

        assertEquals(new SideMenuCommand(SideMenuCommandType.SET_MENU_ITEMS, Arrays.asList(SideMenuItem.PROFILE,
                SideMenuItem.RECENT_JOBS, SideMenuItem.SETTINGS, SideMenuItem.FEEDBACK)), lastCommand(menu));

        menu.handleEvent(new SideMenuEvent(SideMenuEventType.ITEM_CLICKED, SideMenuItem.PROFILE));
        Intent opened = shadowOf(driver.app).getNextStartedActivity();
        assertEquals(ListPageActivity.class.getName(), opened.getComponent().getClassName());
        Object page = driver.features.openedScreens.get(opened.getIntExtra("pageId", -1)).get();
        assertEquals(1, ((DriverMenuPresenter) page).getMode());
    }

    @Test
    public void theLadderHintCountsMenuOpeningsUpToTen() {
        Driver driver = new Driver();
        String key = "ONBOARDING_DRIVER_LADDER_SIDE_MENU_NEW_HINT";
        android.content.SharedPreferences stored = driver.app.getSharedPreferences("app", 0);
        stored.edit().putString(key, "9").commit();
        SideMenuPresenter menu = started(driver);
        menu.handleEvent(new SideMenuEvent(SideMenuEventType.MENU_OPENED, true));
        assertEquals("9", stored.getString(key, null));

        ((app.orders.OrderRepository) driver.graph.orderState).state.subject.onNext(java.util.Optional.of("ladder"));
        menu.handleEvent(new SideMenuEvent(SideMenuEventType.MENU_OPENED, false));
        menu.handleEvent(new SideMenuEvent(SideMenuEventType.MENU_OPENED, true));
        menu.handleEvent(new SideMenuEvent(SideMenuEventType.MENU_OPENED, true));
        assertEquals("10", stored.getString(key, null));
    }

    @Test
    public void payoutAccountsAreSeenOnceTheProfileListsThem() {
        Driver driver = new Driver();
        SideMenuPresenter menu = started(driver);
        protocol.Location2 account = new protocol.Location2();
        account.key = "acc-1";
        account.kind = payout.PayoutKind.PAYOUT;
        account.details = "IBAN";

        driver.session.updateOrder(account);
        assertFalse(menu.menuState.started);
        model.DriverProfile profile = new model.DriverProfile();
        profile.accounts = new java.util.ArrayList<>(Arrays.asList(account));
        driver.session.fareConfig = profile;
        driver.session.readySubject.onNext(signal.ClearSignal.INSTANCE);
        assertTrue(menu.menuState.started);
        driver.session.removedKeysSubject.onNext("acc-1");
        assertFalse(menu.menuState.started);
        driver.session.reset();
        assertTrue(menu.menuState.started);
    }
}
