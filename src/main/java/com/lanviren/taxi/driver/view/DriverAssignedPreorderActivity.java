package com.lanviren.taxi.driver.view;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import app.action.TypedPayload;
import app.preorder.AssignedPreorderView;
import app.wallet.BalanceFormatter;
import base.BaseDialogActivity;
import com.lanviren.taxi.driver.R;
import commands.OrderCommand;
import core.ServiceContainer;
import driver.ui.AssignedPreorderViewFactory;
import events.EventType;
import events.OrderStateEvent;
import items.ActionItemBase;
import items.LabelItemBase;
import items.ViewItemBase;
import java.util.ArrayList;
import java.util.List;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import mapping.Reasons;
import model.ReportReason;
import model.WalletBalance;
import resources.AppResources;
import session.SessionEvent;
import viewmodel.OrderInfoHolder;
import views.OrderView;

/**
 * The screen of a preorder assigned to the driver; its views are bound when first read. It shows
 * the order's presenter (app.driver.OrderPresenter) that the orders list opened it with, which it
 * is the order's view of: when the order starts and where it picks the customer up; its image
 * starts the order (the presenter's event of ordinal 2, a status update that goes to the server),
 * and waits while the update runs; Cancel cancels it.
 */
public class DriverAssignedPreorderActivity extends BaseDialogActivity implements AssignedPreorderView, OrderView {
    public final Lazy image = LazyKt.lazy(LazyThreadSafetyMode.NONE, new AssignedPreorderViewFactory(this, 0));
    public final Lazy header = LazyKt.lazy(LazyThreadSafetyMode.NONE, new AssignedPreorderViewFactory(this, 1));
    public final Lazy pickupLabel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new AssignedPreorderViewFactory(this, 2));
    public final Lazy dropoffLabel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new AssignedPreorderViewFactory(this, 3));

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ServiceContainer.setContentLayout(this, R.layout.activity_driver_assigned_preorder);
        openPage(command -> show((TypedPayload) command));
        page.attachView(this);
        // The presenter reads its events by their ordinals (events.EventType, shared with the forms):
        // ordinal 2 moves the order on.
        ((ActionItemBase) image.getValue()).view.setOnClickListener(v -> page.handleEvent(new OrderStateEvent(EventType.SET_EDITABLE, null)));
        // Ordinal 3 starts the driver's cancellation of the order (SET_SAVING stands at position 3;
        // its name is the forms').
        findViewById(R.id.assigned_preorder_cancel).setOnClickListener(v -> page.handleEvent(new OrderStateEvent(EventType.SET_SAVING, null)));
    }

    /**
     * A command of the order's presenter: the order's info shows when it starts and where it picks
     * the customer up; while the order's status update or its cancellation runs, the image and
     * Cancel take no click. The cancellation asks for its reason among the server's (event 6), or
     * the driver's own words (event 7), then the fee where it costs one (event 8 with the fee);
     * leaving a question forgets the cancellation (event 5). A failure, and the order cancelled or
     * taken from the driver on the server's side, are told in a notice.
     */
    public void show(TypedPayload command) {
        Object type = command.type;
        if (type == OrderCommand.SET_ORDER_INFO) {
            showPickup((SessionEvent) command.payload);
        } else if (type == OrderCommand.SET_WORKING) {
            ((ActionItemBase) image.getValue()).setEnabled(!(Boolean) command.payload);
            findViewById(R.id.assigned_preorder_cancel).setEnabled(!(Boolean) command.payload);
        } else if (type == OrderCommand.SET_HAS_OTHER_RUNNING_ORDER) {
            findViewById(R.id.assigned_preorder_other_order).setVisibility((Boolean) command.payload ? View.VISIBLE : View.GONE);
        } else if (type == OrderCommand.NOTIFY_CANCELLATION_REASON_CHOICE) {
            List<ReportReason> reasons = new ArrayList<>();
            for (Object named : (List<?>) command.payload) {
                reasons.add(new ReportReason((String) named));
            }
            CharSequence[] labels = new CharSequence[reasons.size()];
            for (int i = 0; i < labels.length; i++) {
                labels[i] = ReportReason.CUSTOM_REASON.equals(reasons.get(i)) ? getString(R.string.order_custom_cancel_reason) : Reasons.describe(reasons.get(i));
            }
            question().setTitle(R.string.order_cancel_reason_title)
                    .setItems(labels, (shown, which) -> event(EventType.SHOW_IMAGE_MENU, reasons.get(which))).show();
        } else if (type == OrderCommand.NOTIFY_CANCELLATION_REASON_CUSTOM) {
            EditText words = new EditText(this);
            words.setId(R.id.assigned_preorder_reason);
            question().setTitle(R.string.order_cancel_reason_title).setView(words)
                    .setPositiveButton(R.string.order_cancel_action, (shown, which) -> event(EventType.SHOW_SOURCE_DIALOG, words.getText().toString())).show();
        } else if (type == OrderCommand.NOTIFY_CANCELLATION_FEE) {
            WalletBalance fee = (WalletBalance) command.payload;
            question().setTitle(R.string.order_cancel_question)
                    .setMessage(getString(R.string.order_cancellation_fee_warning, new BalanceFormatter().withCurrency(fee)))
                    .setPositiveButton(R.string.order_cancel_action, (shown, which) -> event(EventType.SEND_TO_VIEW, fee)).show();
        } else if (type == OrderCommand.NOTIFY_CANCELLATION_ERROR) {
            notice(R.string.order_cancellation_failed, false);
        } else if (type == OrderCommand.NOTIFY_STATUS_UPDATE_FAILED) {
            notice(R.string.order_status_update_failed, false);
        } else if (type == OrderCommand.NOTIFY_ORDER_CANCELLED || type == OrderCommand.NOTIFY_ORDER_DISPOSED) {
            notice(R.string.recent_order_cancelled, true);
        }
    }

    /** A question of the cancellation, which the driver may leave (the presenter forgets the cancellation). */
    private AlertDialog.Builder question() {
        // Ordinal 5 forgets the cancellation (SHOW_DOCUMENT_MENU stands at position 5; its name is the forms').
        return new AlertDialog.Builder(this).setNegativeButton(android.R.string.cancel, (shown, which) -> event(EventType.SHOW_DOCUMENT_MENU, null))
                .setOnCancelListener(shown -> event(EventType.SHOW_DOCUMENT_MENU, null));
    }

    /** A notice; one about the order taken from the driver closes the screen with its OK. */
    private void notice(int message, boolean closes) {
        new AlertDialog.Builder(this).setMessage(message).setPositiveButton(android.R.string.ok, (shown, which) -> {
            if (closes) {
                page.close();
            }
        }).show();
    }

    /** An event of the order's presenter, by the ordinal that it reads. */
    private void event(EventType type, Object payload) {
        page.handleEvent(new OrderStateEvent(type, payload));
    }

    public void showPickup(SessionEvent order) {
        ((ViewItemBase) header.getValue()).setText(new AppResources(getResources()).dates().time.format(order.startTime()));
        ((LabelItemBase) pickupLabel.getValue()).setText(order.place());
    }

    @Override
    public void showOrder(OrderInfoHolder holder) {
        showPickup((SessionEvent) holder.order);
    }
}
