package com.lanviren.taxi.android.presentation.topupstatus;

import android.os.Bundle;
import base.BaseActivity;
import base.OpenedPage;
import base.PageAnswer;
import app.wallet.BalanceFormatter;
import com.lanviren.taxi.driver.R;
import io.reactivex.rxjava3.subjects.PublishSubject;
import items.ButtonItemBase;
import items.TextItemBase;
import items.ViewItemBase;
import java.util.Currency;
import kotlin.Lazy;
import kotlin.LazyKt;
import model.WalletBalance;
import status.TopUpStatus;
import status.TopUpStatusFlow;

/**
 * The status of a top-up of the driver's balance: done, failed, or a fee to confirm, with the
 * amount; its button confirms the fee, or leaves. Each view is found on its first read, after
 * onCreate has set the layout. The screen shows the flow that the navigation opened it with
 * (status.TopUpStatusFlow).
 */
public class TopUpStatusActivity extends BaseActivity {

    public final Lazy<Object> progressView = LazyKt.lazy(() -> new ViewItemBase(this, R.id.top_up_status_progress));
    public final Lazy<Object> titleView = LazyKt.lazy(() -> new TextItemBase(this, R.id.top_up_status_title));
    public final Lazy<Object> messageView = LazyKt.lazy(() -> new TextItemBase(this, R.id.top_up_status_message));
    public final Lazy<Object> amountView = LazyKt.lazy(() -> new TextItemBase(this, R.id.top_up_status_amount));
    public final Lazy<Object> doneItem = LazyKt.lazy(() -> new ButtonItemBase(this, R.id.top_up_status_done));

    /** The driver's taps on the button (TRUE) and back (FALSE), for the flow. */
    private final PublishSubject<Object> taps = PublishSubject.create();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_top_up_status);
        TopUpStatusFlow flow = (TopUpStatusFlow) OpenedPage.open(this, () -> taps, shown -> show((TopUpStatusFlow) shown));
        PageAnswer.onClose(this, flow, flow.closed);
        ((ButtonItemBase) doneItem.getValue()).setOnClick(() -> taps.onNext(Boolean.TRUE));
    }

    @Override
    public void onBackPressed() {
        taps.onNext(Boolean.FALSE);
    }

    /** The top-up as it stands: done, failed or its fee to confirm, and its amount. */
    public void show(TopUpStatusFlow flow) {
        boolean fee = flow.status == TopUpStatus.CONFIRM_FEE_REQUIRED;
        ((ViewItemBase) progressView.getValue()).setVisible(false);
        ((TextItemBase) titleView.getValue()).setText(getString(flow.status == null ? R.string.top_up_done : fee ? R.string.top_up_confirm_fee : R.string.top_up_error));
        ((TextItemBase) messageView.getValue()).setText(fee ? getString(R.string.top_up_fee, new BalanceFormatter().withCurrency(new WalletBalance(flow.state.fee.value.movePointRight(Currency.getInstance(flow.amount.currency).getDefaultFractionDigits()).longValue(), flow.amount.currency))) : null);
        ((TextItemBase) amountView.getValue()).setText(new BalanceFormatter().withCurrency(flow.amount));
        ((ButtonItemBase) doneItem.getValue()).setText(getString(fee ? R.string.top_up_confirm : R.string.top_up_done_button));
    }
}
