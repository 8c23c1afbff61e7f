package app.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.data.AppRepository;
import app.factory.FeatureComponent;
import app.sidemenu.SideMenuEvent;
import app.sidemenu.SideMenuEventType;

import com.lanviren.taxi.android.presentation.view.DocumentsActivity;
import com.lanviren.taxi.driver.DriverApplication;
import com.lanviren.taxi.driver.R;
import com.lanviren.taxi.driver.Start;
import com.lanviren.taxi.driver.view.DriverMainActivity;

import events.ProfileMenuEvent;
import events.ProfileMenuEventType;

import messaging.Texts;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import profile.ProfileMenuItem;

/** The screens that the profile menu opens, from the main screen that the app's start opens. */
@RunWith(RobolectricTestRunner.class)
public class ProfileMenuScreensTest {
    @ClassRule
    public static final TestRule server = Start.SERVER;

    DriverApplication app;
    FeatureComponent features;
    DriverMenuPresenter menu;

    /** The profile menu's presenter, once the side menu's PROFILE row has opened it. */
    DriverMenuPresenter menu() throws Exception {
        DriverMainActivity main = (DriverMainActivity) Start.launch();
        app = (DriverApplication) main.getApplication();
        features = ((AppRepository) app.graph.rideSessionManager.component.featureModule).featureComponent();
        // What the PROFILE row's click sends the side menu.
        main.main.getSideMenuPresenter().handleEvent(new SideMenuEvent(SideMenuEventType.ITEM_CLICKED, SideMenuItem.PROFILE));
        shadowOf(app).getNextStartedActivity();
        return menu = (DriverMenuPresenter) features.openedScreens.get(features.requestCodes.get()).get();
    }

    /** The screen that the profile menu's row of the item opens. */
    @SuppressWarnings("unchecked")
    <T extends Activity> T open(ProfileMenuItem item) throws Exception {
        menu().onEvent(new ProfileMenuEvent(ProfileMenuEventType.ITEM_CLICKED, item));
        Intent opened = shadowOf(app).getNextStartedActivity();
        return (T) Robolectric.buildActivity(Class.forName(opened.getComponent().getClassName()).asSubclass(Activity.class), opened).setup().get();
    }

    @Test
    public void theDocumentsFormShowsItsModeAndItsBackButtonLeavesIt() throws Exception {
        DocumentsActivity documents = open(ProfileMenuItem.DOCUMENTS);
        assertEquals(new Texts(app.getResources()).readOnlyTitleText(), ((TextView) documents.findViewById(R.id.documents_title)).getText().toString());
        assertEquals(View.GONE, documents.findViewById(R.id.documents_save).getVisibility());

        Toolbar toolbar = documents.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(documents.isFinishing());
    }
}
