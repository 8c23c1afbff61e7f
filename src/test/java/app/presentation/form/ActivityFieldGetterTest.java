package app.presentation.form;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import cards.ValueWrapper;

import com.lanviren.taxi.android.presentation.creditcards.CreditCardsActivity;
import com.lanviren.taxi.android.presentation.profiledeletion.ProfileDeletionActivity;
import com.lanviren.taxi.android.presentation.view.CustomIntegrationActivity;
import com.lanviren.taxi.android.presentation.view.DocumentsActivity;
import com.lanviren.taxi.android.presentation.view.FeedbackDetailsActivity;
import com.lanviren.taxi.android.presentation.view.FeedbackTopicsActivity;
import com.lanviren.taxi.driver.R;
import com.lanviren.taxi.driver.view.DriverPaymentChangeActivity;
import com.lanviren.taxi.driver.view.DriverPaymentStatusActivity;

import driver.ui.PaymentStatusIconItem;

import items.DeletionItem;
import items.OnTheWayButtonBase;
import items.StatusItem;

import model.OfferDetails;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import sources.ValueSource;

import ui.timeline.TimeLineProgressView;

import utils.OfferEvent;

@RunWith(RobolectricTestRunner.class)
public class ActivityFieldGetterTest {

    private static View viewOf(int index, Object screen) {
        return ((OnTheWayButtonBase) new ActivityFieldGetter(index).apply(screen)).view;
    }

    @Test
    public void screenIndexesReadTheItemsOfTheirScreens() {
        DocumentsActivity documents = Robolectric.setupActivity(DocumentsActivity.class);
        assertSame(documents.findViewById(R.id.documents_switch), viewOf(0, documents));

        CreditCardsActivity cards = Robolectric.setupActivity(CreditCardsActivity.class);
        assertSame(cards.findViewById(R.id.credit_cards_list), viewOf(3, cards));
        assertSame(cards.findViewById(R.id.credit_cards_add), viewOf(4, cards));

        DriverPaymentChangeActivity change = Robolectric.setupActivity(DriverPaymentChangeActivity.class);
        assertSame(change.thirdLazy.getValue(), new ActivityFieldGetter(11).apply(change));

        FeedbackDetailsActivity details = Robolectric.setupActivity(FeedbackDetailsActivity.class);
        assertSame(details.findViewById(R.id.feedback_details_send), viewOf(14, details));

        CustomIntegrationActivity integration = Robolectric.setupActivity(CustomIntegrationActivity.class);
        assertSame(integration.webView, viewOf(17, integration));
        assertTrue(new ActivityFieldGetter(18).apply(integration) instanceof TimeLineProgressView);

        DriverPaymentStatusActivity status = Robolectric.setupActivity(DriverPaymentStatusActivity.class);
        assertSame(status.findViewById(R.id.payment_status_icon),
                ((PaymentStatusIconItem) new ActivityFieldGetter(20).apply(status)).imageView);
        assertSame(status.findViewById(R.id.payment_status_row), ((StatusItem) new ActivityFieldGetter(23).apply(status)).view);

        FeedbackTopicsActivity topics = Robolectric.setupActivity(FeedbackTopicsActivity.class);
        assertSame(topics.findViewById(R.id.feedback_topics_list), viewOf(26, topics));

        ProfileDeletionActivity deletion = Robolectric.setupActivity(ProfileDeletionActivity.class);
        assertSame(deletion.findViewById(R.id.profile_deletion_message), viewOf(28, deletion));
        // Every index above 28, or below 0, reads the deletion button.
        assertTrue(new ActivityFieldGetter(29).apply(deletion) instanceof DeletionItem);
        assertSame(deletion.findViewById(R.id.profile_deletion_delete), viewOf(-1, deletion));
    }

    @Test
    public void wrapperIndexesWrapAndUnwrapTheValueSource() {
        ValueSource source = new ValueSource() { };
        ValueWrapper wrapped = (ValueWrapper) new ActivityFieldGetter(8).apply(source);
        assertSame(source, new ActivityFieldGetter(5).apply(wrapped));
        assertNull(new ActivityFieldGetter(6).apply(wrapped));
        OfferDetails offerDetails = new OfferDetails();
        OfferEvent event = new OfferEvent(wrapped, offerDetails);
        assertSame(source, new ActivityFieldGetter(7).apply(event));
        assertSame(offerDetails, new ActivityFieldGetter(27).apply(event));
    }

    @Test(expected = ClassCastException.class)
    public void anIndexGivenAnotherScreenFails() {
        new ActivityFieldGetter(2).apply(Robolectric.setupActivity(FeedbackTopicsActivity.class));
    }
}
