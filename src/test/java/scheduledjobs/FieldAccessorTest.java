package scheduledjobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.View;

import com.lanviren.taxi.android.presentation.pix.PaymentWithCodeActivity;
import com.lanviren.taxi.android.presentation.pix.PixDetailsActivity;
import com.lanviren.taxi.android.presentation.view.SignInStatusActivity;
import com.lanviren.taxi.driver.R;
import com.lanviren.taxi.driver.view.DriverScheduledJobsActivity;
import com.lanviren.taxi.driver.view.account.transfer.DriverSendCreditActivity;

import common.CommonUtils;

import component.ValueSupplier;

import formats.CountFormatter;
import formats.DurationFormatter;

import items.OnTheWayButtonBase;

import jobs.JobKind;
import jobs.Offer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import strings.LocalizedStrings;

@RunWith(RobolectricTestRunner.class)
public class FieldAccessorTest {

    private static View viewOf(int variant, Object screen) {
        return ((OnTheWayButtonBase) new FieldAccessor(variant).apply(screen)).view;
    }

    @Test
    public void listVariantsReadTheRowsFields() {
        Offer offer = new Offer("1", 0, CommonUtils.defaultTimeZone(), false);
        assertSame(offer, new FieldAccessor(2).apply(new OrderListItem(offer, new ValueSupplier(new DurationFormatter()))));
        OfferListItem tab = new OfferListItem(JobKind.OFFER, 2, false,
                new LocalizedStrings(RuntimeEnvironment.getApplication().getResources()), new CountFormatter());
        assertEquals(JobKind.OFFER, new FieldAccessor(1).apply(tab));
    }

    @Test
    public void screenVariantsReadTheItemsOfTheirScreens() {
        DriverScheduledJobsActivity jobs = Robolectric.setupActivity(DriverScheduledJobsActivity.class);
        assertSame(jobs.findViewById(R.id.scheduled_jobs_header), viewOf(0, jobs));

        PaymentWithCodeActivity payment = Robolectric.setupActivity(PaymentWithCodeActivity.class);
        assertSame(payment.findViewById(R.id.payment_code_amount), viewOf(3, payment));
        assertSame(payment.findViewById(R.id.payment_code_trust), viewOf(9, payment));

        DriverSendCreditActivity credit = Robolectric.setupActivity(DriverSendCreditActivity.class);
        assertSame(credit.findRecipientButton.getValue(), new FieldAccessor(15).apply(credit));
        assertSame(credit.recipientNotFoundErrorField.getValue(), new FieldAccessor(17).apply(credit));

        SignInStatusActivity status = Robolectric.setupActivity(SignInStatusActivity.class);
        // The screen's error item, through its contract and through its field.
        assertSame(status.findViewById(R.id.sign_in_error), viewOf(18, status));
        assertSame(new FieldAccessor(18).apply(status), new FieldAccessor(24).apply(status));
        assertSame(status.findViewById(R.id.sign_in_close), viewOf(27, status));

        PixDetailsActivity pix = Robolectric.setupActivity(PixDetailsActivity.class);
        assertSame(pix.findViewById(R.id.pix_back), viewOf(28, pix));
        assertSame(pix.findViewById(R.id.pix_duration), viewOf(29, pix));
        assertSame(pix.findViewById(R.id.pix_duration), viewOf(-5, pix));
    }

    @Test(expected = ClassCastException.class)
    public void aVariantGivenAnotherScreenFails() {
        new FieldAccessor(3).apply(Robolectric.setupActivity(PixDetailsActivity.class));
    }
}
