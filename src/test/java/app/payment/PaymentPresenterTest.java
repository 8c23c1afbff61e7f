/*
 * Tests PaymentPresenter by sending PaymentEvents to onEvent and reading the PaymentState it
 * exposes, and by pushing clicks and dialog choices into that state while a TestObserver watches
 * events(). setUp builds a fresh presenter for each test on a Storage with the trampoline
 * scheduler, so effects are visible right after each send. Expected texts come from shared Texts
 * and from PaymentTexts, and amounts are WalletBalance values in minor units.
 */
package app.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.action.PaymentAction;
import app.action.PaymentActionRequest;
import app.action.ReportReason;
import app.balance.PaymentBalance;
import app.checkout.Fee;
import app.checkout.PaymentEvent;
import app.checkout.PaymentEventKind;
import app.checkout.PaymentOption;
import app.checkout.PaymentSummary;
import app.flow.Storage;
import app.icons.Icons;
import app.model.PaymentMethod;
import app.texts.PaymentTexts;

import com.lanviren.taxi.driver.R;

import io.reactivex.rxjava3.observers.TestObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import messaging.MessageSender;
import messaging.Texts;

import model.WalletBalance;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PaymentPresenterTest {
    PaymentPresenter presenter;
    PaymentState state;
    PaymentTexts texts;
    Texts strings;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        texts = new PaymentTexts(context.getResources());
        MessageSender messages = new MessageSender(context);
        strings = messages.strings();
        presenter = new PaymentPresenter(new Storage(messages, new Icons(context), texts, Schedulers.trampoline()), 0);
        state = (PaymentState) presenter.state;
    }

    void send(PaymentEventKind kind, Object payload) {
        presenter.onEvent(new PaymentEvent(kind, payload));
    }

    /**
     * Amounts are in minor units, so money(1250) is shown as 12.50 below.
     */
    static WalletBalance money(long minorUnits) {
        return new WalletBalance(minorUnits, "USD");
    }

    @Test
    public void doneReportsAnIssueOnlyForAConfirmedTotalWithDetailsCollapsed() {
        TestObserver<Object> actions = new TestObserver<>();
        presenter.events().subscribe(actions);
        // Action requests are compared by equality, so freshly built instances serve as the
        // expected values.
        PaymentActionRequest exit = new PaymentActionRequest(PaymentAction.EXIT, null);
        PaymentActionRequest report = new PaymentActionRequest(PaymentAction.REPORT_ISSUE, null);

        // Traced: done before confirming gives EXIT; after confirming, done and close both give
        // REPORT_ISSUE while collapsed; once expanded, close gives EXIT.
        state.doneButton.clicks.onNext("click");
        send(PaymentEventKind.SET_CONFIRMED, true);
        state.doneButton.clicks.onNext("click");
        state.closeButton.clicks.onNext("click");
        send(PaymentEventKind.SET_EXPANDED, true);
        state.closeButton.clicks.onNext("click");

        actions.assertValues(exit, report, report, exit);
        // The done button stays active through all of these clicks.
        assertTrue(state.doneButton.active.value);
    }

    @Test
    public void expandingSwapsDoneForCloseAndKeepsThatOnceBound() {
        // Expanding hides done, shows close and the items list, hides the details section while
        // setting its value to TRUE, and marks approval as required.
        send(PaymentEventKind.SET_EXPANDED, true);

        assertFalse(state.doneButton.visible);
        assertTrue(state.closeButton.visible);
        assertFalse(state.detailsSection.visible);
        assertEquals(Boolean.TRUE, state.detailsSection.value);
        assertTrue(state.itemsList.visible);
        assertTrue(state.approvalRequired);

        // Binding an empty contract leaves the expanded visibility as it was.
        state.bind(new PaymentPresenterContract() { });
        assertTrue(state.closeButton.visible);
        assertFalse(state.doneButton.visible);

        // Collapsing restores the done button with the done text and hides close.
        send(PaymentEventKind.SET_EXPANDED, false);
        assertTrue(state.doneButton.visible);
        assertFalse(state.closeButton.visible);
        assertEquals(texts.doneText(), state.doneButton.value);
    }

    @Test
    public void aGiftCardHidesDetailsAndItemsAndKeepsItsText() {
        send(PaymentEventKind.SHOW_GIFT_CARD, "Gift card");
        // A balance and an editable flag sent after the gift card do not replace its text.
        send(PaymentEventKind.SHOW_BALANCE, money(500));
        send(PaymentEventKind.SET_EDITABLE, true);

        assertEquals("Gift card", state.extraAmountField.value);
        assertFalse(state.detailsSection.visible);
        assertFalse(state.itemsList.visible);

        send(PaymentEventKind.SHOW_GIFT_CARD, null);
        // With no gift card, a zero balance shows an empty string, a null balance shows the
        // no-amount text, and 1250 minor units show 12.50.
        send(PaymentEventKind.SHOW_BALANCE, money(0));
        assertEquals("", state.extraAmountField.value);
        send(PaymentEventKind.SHOW_BALANCE, null);
        assertEquals(texts.noAmountText(), state.extraAmountField.value);
        send(PaymentEventKind.SHOW_BALANCE, money(1250));
        assertEquals("12.50", state.extraAmountField.value);
    }

    @Test
    public void theSummaryListsTheDetailedRowsThenTipTotalMultiplierAndPayments() {
        // Payments are listed in the order given, cash then terminal, which the row titles below
        // follow.
        PaymentSummary summary = new PaymentSummary(Arrays.asList(
                new PaymentBalance(PaymentMethod.CASH, money(1000)),
                new PaymentBalance(PaymentMethod.TERMINAL, money(500))));
        summary.detailed = true;
        summary.fare = money(1200);
        summary.fee = new Fee(0.1, money(120));
        summary.showNotice = true;
        summary.tip = money(300);
        summary.total = money(1500);
        summary.multiplier = 1.5;

        // With detailed set, the rows run fare, fee, notice, tip, total and multiplier, then one
        // row per payment method.
        send(PaymentEventKind.SHOW_SUMMARY, summary);

        List<String> titles = new ArrayList<>();
        for (Object row : state.itemsList.items) {
            titles.add(((SummaryRow) row).title);
        }
        assertEquals(Arrays.asList(strings.fareLabel(), strings.feeLabel(), texts.noticeText(), texts.tipLabel(),
                strings.totalLabel(), texts.multiplierLabel(), strings.cashMethodName(), strings.terminalMethodName()), titles);
        // The fee row shows the 0.1 rate as 10% with its 120 minor units as 1.20, and the notice
        // row has no value.
        assertEquals("10% (1.20)", ((SummaryRow) state.itemsList.items.get(1)).value);
        assertNull(((SummaryRow) state.itemsList.items.get(2)).value);

        summary.detailed = false;
        summary.multiplier = 1.0;
        // With detailed off and the multiplier at 1.0, the same summary yields 4 rows instead of
        // 8.
        send(PaymentEventKind.SHOW_SUMMARY, summary);
        assertEquals(4, state.itemsList.items.size());
    }

    @Test
    public void loadingDisablesTheControlsUntilItEnds() {
        // Loading activates progress and disables fields, options and the done button; ending it
        // deactivates progress and enables them again.
        send(PaymentEventKind.SET_LOADING, true);
        assertTrue(state.progress.active.value);
        assertFalse(state.totalAmountField.enabled);
        assertFalse(state.cashOption.enabled);
        assertFalse(state.doneButton.enabled);

        send(PaymentEventKind.SET_LOADING, false);
        assertFalse(state.progress.active.value);
        assertTrue(state.confirmTotalField.enabled);
        assertTrue(state.terminalOption.enabled);
    }

    @Test
    public void onlyTheOfferedPaymentMethodsShow() {
        // Only methods in the list get a visible option, and a null list hides both options.
        send(PaymentEventKind.SHOW_PAYMENT_METHODS, Collections.singletonList(PaymentMethod.CASH));
        assertTrue(state.cashOption.visible);
        assertFalse(state.terminalOption.visible);

        send(PaymentEventKind.SHOW_PAYMENT_METHODS, null);
        assertFalse(state.cashOption.visible);
        assertFalse(state.terminalOption.visible);
    }

    @Test
    public void thePaymentOptionSetsItsTextAndIcon() {
        // The saved-card option puts its text on tipButton and the credit card icon on a visible
        // primaryButton. The terminal option swaps the icon, and null hides both.
        send(PaymentEventKind.SHOW_PAYMENT_OPTION, PaymentOption.SAVED_CARD);
        assertEquals(texts.savedCardOptionText(), state.tipButton.value);
        assertEquals(R.drawable.ic_credit_card, state.primaryButton.value);
        assertTrue(state.primaryButton.visible);

        send(PaymentEventKind.SHOW_PAYMENT_OPTION, PaymentOption.TERMINAL);
        assertEquals(R.drawable.ic_payment_terminal, state.primaryButton.value);

        send(PaymentEventKind.SHOW_PAYMENT_OPTION, null);
        assertFalse(state.tipButton.visible);
        assertFalse(state.primaryButton.visible);
    }

    @Test
    public void theReportDialogSendsTheChosenReasonAndItsCancelNothing() {
        TestObserver<Object> actions = new TestObserver<>();
        presenter.events().subscribe(actions);

        // The dialog shows the report title with the wrong-total reason at button index 1, and
        // cancelling emits no action.
        send(PaymentEventKind.SHOW_REPORT_DIALOG, null);
        assertEquals(texts.reportTitle(), state.dialog.shown.title);
        assertEquals(strings.wrongTotalText(), state.dialog.shown.buttons.get(1).provider.label);
        state.dialog.select(state.dialog.shown.cancel);
        actions.assertNoValues();

        send(PaymentEventKind.SHOW_REPORT_DIALOG, null);
        // Choosing that button emits a REPORT request carrying WRONG_TOTAL.
        state.dialog.select(state.dialog.shown.buttons.get(1));
        actions.assertValue(new PaymentActionRequest(PaymentAction.REPORT, ReportReason.WRONG_TOTAL));
    }
}
