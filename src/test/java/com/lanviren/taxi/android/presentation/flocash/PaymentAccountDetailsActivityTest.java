package com.lanviren.taxi.android.presentation.flocash;

import static com.lanviren.taxi.driver.Screens.next;
import static com.lanviren.taxi.driver.view.account.DriverCreditInfoActivityTest.topUpBy;
import static com.lanviren.taxi.driver.view.account.DriverCreditInfoActivityTest.topUpSevenAndConfirm;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import app.payment.types.PaymentChannel;

import com.lanviren.taxi.driver.R;
import com.lanviren.taxi.driver.Start;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import payments.PaymentMethodKind;

@RunWith(RobolectricTestRunner.class)
public class PaymentAccountDetailsActivityTest {
    @ClassRule
    public static final TestRule server = Start.SERVER;

    @Test
    public void anMtnTopUpAsksForTheAccountsHolderAndIsPaidToTheMerchantOfItsSourceOfFunds() throws Exception {
        Activity account = topUpBy(PaymentMethodKind.BY_MTN, PaymentChannel.BY_MTN, "mtn-1");
        assertEquals("BY_MTN", ((TextView) account.findViewById(R.id.payment_account_provider)).getText().toString());
        assertEquals("mtn-1", ((TextView) account.findViewById(R.id.payment_account_account)).getText().toString());

        ((TextView) account.findViewById(R.id.payment_account_first_name)).setText("Kofi");
        ((TextView) account.findViewById(R.id.payment_account_last_name)).setText("Mensah");
        // Saved only with the phone too.
        assertFalse(account.findViewById(R.id.payment_account_submit).isEnabled());
        ((TextView) account.findViewById(R.id.payment_account_phone)).setText("024 123 4567");
        account.findViewById(R.id.payment_account_submit).performClick();
        Activity topUp = next();
        assertTrue(account.isFinishing());

        topUpSevenAndConfirm(topUp);
    }
}
