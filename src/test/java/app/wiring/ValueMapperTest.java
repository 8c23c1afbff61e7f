package app.wiring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.app.Activity;

import com.lanviren.taxi.android.R;
import com.lanviren.taxi.android.presentation.topup.TopUpActivity;
import com.lanviren.taxi.android.presentation.view.UserInfoActivity;
import com.lanviren.taxi.android.presentation.view.ViewImageActivity;
import com.lanviren.taxi.driver.view.DriverStripeInfoActivity;

import items.OnTheWayButtonBase;

import listings.ListingScreen;

import offers.Offer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import payment.PaymentAction;
import payment.PaymentActionType;

import textutil.TextValues;

@RunWith(RobolectricTestRunner.class)
public class ValueMapperTest {

    private static int idOf(int kind, Activity screen) {
        return ((OnTheWayButtonBase) new ValueMapper(kind).apply(screen)).view.getId();
    }

    @Test
    public void theAccountScreensPartsAreFoundOnTheUserInfoScreen() {
        UserInfoActivity screen = Robolectric.setupActivity(UserInfoActivity.class);

        assertEquals(R.id.user_info_emergency_first, idOf(0, screen));
        assertEquals(R.id.user_info_emergency_third, idOf(2, screen));
        assertEquals(R.id.user_info_dialog, idOf(3, screen));
        assertEquals(R.id.user_info_delete, idOf(4, screen));
        assertEquals(R.id.user_info_logout, idOf(5, screen));
        assertEquals(R.id.user_info_content, idOf(7, screen));
        assertEquals(R.id.user_info_photo, idOf(8, screen));
        assertEquals(R.id.user_info_save, idOf(9, screen));
        assertSame(screen, new ValueMapper(6).apply(screen));
        // Another screen fails the cast.
        assertThrows(ClassCastException.class, () -> new ValueMapper(1).apply(Robolectric.setupActivity(ViewImageActivity.class)));
    }

    @Test
    public void eachOtherScreenKindFindsItsItem() {
        DriverStripeInfoActivity stripe = Robolectric.setupActivity(DriverStripeInfoActivity.class);
        assertEquals(R.id.stripe_info_status, idOf(14, stripe));
        assertEquals(R.id.stripe_info_continue, idOf(15, stripe));
        assertEquals(R.id.stripe_info_progress, idOf(16, stripe));
        assertEquals(R.id.stripe_info_title, idOf(17, stripe));
        assertEquals(R.id.stripe_info_message, idOf(18, stripe));

        ViewImageActivity image = Robolectric.setupActivity(ViewImageActivity.class);
        assertEquals(R.id.image, idOf(19, image));
        assertEquals(R.id.view_image_progress, idOf(20, image));

        TopUpActivity topUp = Robolectric.setupActivity(TopUpActivity.class);
        assertEquals(R.id.top_up_header, idOf(21, topUp));
        assertEquals(R.id.top_up_amount, idOf(23, topUp));
        assertEquals(R.id.top_up_continue, idOf(26, topUp));

        ListingScreen listing = Robolectric.setupActivity(ListingScreen.class);
        assertEquals(R.id.listing_secondary, idOf(12, listing));
        assertEquals(R.id.listing_selection, idOf(13, listing));
    }

    @Test
    public void typedTextBecomesACvvRequestAndAnOfferItsOrder() {
        assertEquals(new PaymentAction(PaymentActionType.SET_CVV, TextValues.of("123")), new ValueMapper(28).apply("123"));
        assertEquals(77L, new ValueMapper(29).apply(new Offer(77L)));
    }
}
