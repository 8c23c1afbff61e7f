/*
 * A Robolectric test of the details screen that a BY_PIX top-up shows before the top-up screen,
 * and of the payment that follows it. It sets the SIM country, then checks the region code and key
 * type that the screen starts with. It also checks that the document field is validated when focus
 * leaves it. After continuing to the top-up screen and confirming, it finds the charge in the pay
 * gate's payments map by its method, settles it there and lets seeItDone check the end.
 */
package com.lanviren.taxi.android.presentation.pix;

import static com.lanviren.taxi.driver.Screens.next;
import static com.lanviren.taxi.driver.view.account.DriverCreditInfoActivityTest.confirmSeven;
import static com.lanviren.taxi.driver.view.account.DriverCreditInfoActivityTest.creditBy;
import static com.lanviren.taxi.driver.view.account.DriverCreditInfoActivityTest.seeItDone;
import static com.lanviren.taxi.driver.view.account.DriverCreditInfoActivityTest.topUpFrom;
import static com.lanviren.taxi.driver.view.account.DriverCreditInfoActivityTest.topUps;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.TextView;

import app.payment.types.PaymentChannel;

import com.lanviren.taxi.android.presentation.topup.TopUpActivity;
import com.lanviren.taxi.driver.DriverApplication;
import com.lanviren.taxi.driver.R;
import com.lanviren.taxi.driver.Start;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import gateway.GatewayApi;

import model.Address;

import payments.PaymentMethodKind;

@RunWith(RobolectricTestRunner.class)
public class PixDetailsActivityTest {
    @ClassRule
    public static final TestRule server = Start.SERVER;

    @Test
    public void aPixTopUpAsksForThePixDetailsShowsTheAccountItIsPaidIntoAndIsPaidByTheCodeOfItsCharge() throws Exception {
        DriverApplication app = (DriverApplication) RuntimeEnvironment.getApplication();
        // The SIM country br is what the screen shows as the region code +55 below; it is set
        // before the screen is built.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimCountryIso("br");
        // The top-up server pays the account's top-ups into its Pix key.
        topUps().accounts.put("pix-1", "taxi@pix.example");
        Activity credit = creditBy(PaymentMethodKind.BY_PIX, PaymentChannel.BY_PIX, "pix-1");
        Activity pix = topUpFrom(credit);
        // The driver's region (the SIM's), and a CPF at first.
        assertEquals("+55", ((TextView) pix.findViewById(R.id.pix_region_code)).getText().toString());
        ViewGroup types = pix.findViewById(R.id.key_type_list);
        assertEquals("CPF", ((TextView) types.getChildAt(0)).getText().toString());
        // The first key-type row is both labelled CPF and checked, so a new screen starts on that
        // type.
        assertTrue(((Checkable) types.getChildAt(0)).isChecked());

        ((TextView) pix.findViewById(R.id.pix_national_number)).setText("11 91234 5678");
        TextView document = pix.findViewById(R.id.pix_doc_value);
        // Focusing the document field and then another field is what brings up the check.
        document.requestFocus();
        // This value has ten digits, one short.
        document.setText("123.456.789-0");
        pix.findViewById(R.id.pix_full_name).requestFocus();
        // A CPF has 11 digits: the document is marked once the driver leaves it.
        assertEquals("Enter a valid CPF or CNPJ", document.getError().toString());

        // With eleven digits this value lets continue go on to the top-up screen.
        document.setText("123.456.789-09");
        ((TextView) pix.findViewById(R.id.pix_full_name)).setText("Ana Souza");
        ((TextView) pix.findViewById(R.id.pix_email)).setText("ana@example.com");
        pix.findViewById(R.id.pix_continue).performClick();
        Activity topUp = next();
        // The class check makes sure continue led to the top-up screen itself.
        assertTrue(topUp instanceof TopUpActivity);
        assertTrue(pix.isFinishing());
        assertEquals("Paid into taxi@pix.example", ((TextView) topUp.findViewById(R.id.top_up_account)).getText().toString());

        confirmSeven(topUp);
        // The top-up waits for its Pix payment: the pay gate makes it, and the driver pays it by its code.
        Activity code = next();
        GatewayApi gate = Start.server.gate;
        // The charge's address is the key of the first gate payment whose method is BY_PIX; get()
        // throws if the gate opened none.
        Address charge = gate.payments.entrySet().stream().filter(opened -> opened.getValue() == PaymentMethodKind.BY_PIX).findFirst().get().getKey();
        // The code the driver is told to pay with is the charge's id.
        assertEquals("Pay with the code " + charge.id, ((TextView) code.findViewById(R.id.payment_code_hint)).getText().toString());
        assertEquals("7.00 EUR", ((TextView) code.findViewById(R.id.payment_code_amount_formatted)).getText().toString());

        // This payment is settled at the pay gate, not at the top-up server.
        gate.settle(charge);
        seeItDone(credit, topUp);
    }
}
