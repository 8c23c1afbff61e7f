package screen;

import static org.junit.Assert.assertSame;

import bindings.ComponentHost;

import com.lanviren.taxi.android.presentation.flocash.PaymentAccountDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreenComponentTest {

    @Test
    public void eachBindingFindsItsItemOfTheAccountDetailsScreen() {
        PaymentAccountDetailsActivity screen = Robolectric.setupActivity(PaymentAccountDetailsActivity.class);
        ComponentHost host = new ComponentHost() {
        };
        ScreenComponent component = new ScreenComponent(host);

        assertSame(host, component.scope);
        assertSame(component, component.sessionState.component);
        assertSame(screen.title.getValue(), component.stateHolder.field.apply(screen));
        assertSame(screen.providerButton.getValue(), component.screenStore.field.apply(screen));
        assertSame(screen.progress.getValue(), component.navigator.field.apply(screen));
        assertSame(screen.accountInput.getValue(), component.sessionState.field.apply(screen));
        assertSame(screen.submitButton.getValue(), component.mainHandler.field.apply(screen));
        assertSame(screen.firstNameInput.getValue(), component.routeState.field.apply(screen));
        assertSame(screen.lastNameInput.getValue(), component.cacheState.field.apply(screen));
        assertSame(screen.phoneInput.getValue(), component.eventState.field.apply(screen));
    }
}
