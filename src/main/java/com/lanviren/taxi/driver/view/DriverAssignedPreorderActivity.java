package com.lanviren.taxi.driver.view;

import android.os.Bundle;

import app.action.TypedPayload;
import app.preorder.AssignedPreorderView;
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
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import resources.AppResources;
import session.SessionEvent;
import viewmodel.OrderInfoHolder;
import views.OrderView;

/**
 * The screen of a preorder assigned to the driver; its views are bound when first read. It shows
 * the order's presenter (app.driver.OrderPresenter) that the orders list opened it with, which it
 * is the order's view of: when the order starts and where it picks the customer up; its image
 * starts the order (the presenter's event of ordinal 2, a status update that goes to the server),
 * and waits while the update runs.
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
    }

    /**
     * A command of the order's presenter: the order's info shows when it starts and where it picks
     * the customer up; while the order's status update runs, the image takes no click.
     */
    public void show(TypedPayload command) {
        if (command.type == OrderCommand.SET_ORDER_INFO) {
            showPickup((SessionEvent) command.payload);
        } else if (command.type == OrderCommand.SET_WORKING) {
            ((ActionItemBase) image.getValue()).setEnabled(!(Boolean) command.payload);
        }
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
