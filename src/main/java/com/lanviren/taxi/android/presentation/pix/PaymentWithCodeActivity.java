package com.lanviren.taxi.android.presentation.pix;

import android.os.Bundle;

import app.tabs.TabsContract;
import app.widget.InputWidget;

import base.ActivityContext;
import base.OpenedPage;
import base.PageAnswer;

import billing.PaymentDetails;

import fawry.FawryPaymentResult;

import gateway.GatewayResponse;

import io.reactivex.rxjava3.subjects.PublishSubject;

import com.lanviren.taxi.android.R;

import items.SimpleItemBase;
import items.TextItemBase;

import kotlin.Lazy;
import kotlin.LazyKt;

import pix.PixPaymentResult;

import wallet.topup.ScreenModel;

/**
 * Paying with a code: the amount that the driver types, the same amount as it will be charged, a
 * hint, the progress while the code is made, and the notice to trust the payee. Each item is found
 * on its first read, after onCreate has set the layout. The screen shows the top-up's step that the
 * navigation opened it with (wallet.topup.ScreenModel): a Pix or Fawry payment's code and amount.
 */
public class PaymentWithCodeActivity extends ActivityContext implements TabsContract {
    public final Lazy<Object> amountFieldContainer = LazyKt.lazy(() -> new SimpleItemBase(this, R.id.payment_code_amount_container));
    public final Lazy<Object> amountField = LazyKt.lazy(() -> new InputWidget(this, R.id.payment_code_amount));
    public final Lazy<Object> amountFieldFormatted = LazyKt.lazy(() -> new TextItemBase(this, R.id.payment_code_amount_formatted));
    public final Lazy<Object> amountHint = LazyKt.lazy(() -> new TextItemBase(this, R.id.payment_code_hint));
    public final Lazy<Object> amountProgressContainer = LazyKt.lazy(() -> new SimpleItemBase(this, R.id.payment_code_progress_container));
    public final Lazy<Object> amountProgress = LazyKt.lazy(() -> new SimpleItemBase(this, R.id.payment_code_progress));
    public final Lazy<Object> trustFieldDialog = LazyKt.lazy(() -> new TextItemBase(this, R.id.payment_code_trust));

    /** What the driver does on the screen (leaving it), for the flow. */
    private final PublishSubject<Object> leaves = PublishSubject.create();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_with_code);
        ScreenModel flow = (ScreenModel) OpenedPage.open(this, () -> leaves, shown -> show((ScreenModel) shown));
        PageAnswer.onClose(this, flow, flow.closed);
    }

    @Override
    public void onBackPressed() {
        leaves.onNext(this);
    }

    /**
     * The top-up's payment by a code: the progress while the pay gate makes it, then its code and
     * the amount to pay; the amount is the top-up's, so there is none to type.
     */
    public void show(ScreenModel flow) {
        boolean made = flow.payment != null;
        ((InputWidget) amountField.getValue()).setVisible(false);
        ((SimpleItemBase) amountProgressContainer.getValue()).setVisible(!made);
        if (made) {
            PaymentDetails amount = ((GatewayResponse) flow.payment.body).details;
            String code = flow.payment instanceof PixPaymentResult ? ((PixPaymentResult) flow.payment).reference : ((FawryPaymentResult) flow.payment).reference;
            ((TextItemBase) amountFieldFormatted.getValue()).setText(amount.amount.toPlainString() + " " + amount.currency);
            ((TextItemBase) amountHint.getValue()).setText(getString(R.string.payment_code_hint, code));
        }
    }
}
