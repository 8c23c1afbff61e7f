package com.lanviren.taxi.android.presentation.topupstatus;

import android.os.Bundle;
import base.BaseActivity;
import com.lanviren.taxi.driver.R;
import items.ButtonItemBase;
import items.TextItemBase;
import items.ViewItemBase;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The status of a top-up of the driver's balance. Each view is found on its first
 * read, after onCreate has set the layout.
 */
public class TopUpStatusActivity extends BaseActivity {

    public final Lazy<Object> progressView = LazyKt.lazy(() -> new ViewItemBase(this, R.id.top_up_status_progress));
    public final Lazy<Object> titleView = LazyKt.lazy(() -> new TextItemBase(this, R.id.top_up_status_title));
    public final Lazy<Object> messageView = LazyKt.lazy(() -> new TextItemBase(this, R.id.top_up_status_message));
    public final Lazy<Object> amountView = LazyKt.lazy(() -> new TextItemBase(this, R.id.top_up_status_amount));
    public final Lazy<Object> doneItem = LazyKt.lazy(() -> new ButtonItemBase(this, R.id.top_up_status_done));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_top_up_status);
    }
}
