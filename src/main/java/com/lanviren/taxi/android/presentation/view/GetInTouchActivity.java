package com.lanviren.taxi.android.presentation.view;

import android.os.Bundle;
import android.widget.TextView;

import app.factory.GetInTouchSupplier;
import app.flow.BaseFlowState;

import base.BaseActivity;
import base.OpenedPage;

import com.lanviren.taxi.driver.R;

import entity.Contact;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.function.Supplier;

/**
 * The ways for the driver to get in touch with the service: the contact of the get-in-touch flow
 * that the screen was opened with, its name and phone. The screen goes when the flow closes.
 */
public class GetInTouchActivity extends BaseActivity {
    /** The flow that the screen shows; null where its opener handed none. */
    public BaseFlowState flow;
    private Disposable closing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_in_touch);
        // The settings menu hands the flow with the company's contact under the page id
        // (GetInTouchSupplier, a flow and no presenter, so not through OpenedPage.open); the start's
        // page for a disabled app (ShowPageConsumer) hands nothing there, its ids being the start's.
        Supplier handed = OpenedPage.opened(this);
        if (handed instanceof GetInTouchSupplier) {
            flow = (BaseFlowState) handed.get();
            show((Contact) flow.dependency);
            closing = flow.closed.subscribe(this::finish);
        }
    }

    public void show(Contact contact) {
        ((TextView) findViewById(R.id.get_in_touch_title)).setText(contact.name);
        ((TextView) findViewById(R.id.get_in_touch_phone)).setText(contact.phone);
    }

    @Override
    protected void onDestroy() {
        if (closing != null) {
            closing.dispose();
        }
        super.onDestroy();
    }
}
