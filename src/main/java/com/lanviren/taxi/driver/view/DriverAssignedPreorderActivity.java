package com.lanviren.taxi.driver.view;

import android.os.Bundle;

import app.action.TypedPayload;
import app.preorder.AssignedPreorderView;
import base.BaseDialogActivity;
import com.lanviren.taxi.driver.R;
import commands.OrderCommand;
import core.ServiceContainer;
import driver.ui.AssignedPreorderViewFactory;
import items.LabelItemBase;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import session.SessionEvent;
import viewmodel.OrderInfoHolder;
import views.OrderView;

/**
 * The screen of a preorder assigned to the driver; its views are bound when first read. It shows
 * the order's presenter (app.driver.OrderPresenter) that the orders list opened it with, which it
 * is the order's view of.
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
    }

    /** A command of the order's presenter: the order's info shows where it picks the customer up. */
    public void show(TypedPayload command) {
        if (command.type == OrderCommand.SET_ORDER_INFO) {
            showPickup((SessionEvent) command.payload);
        }
    }

    public void showPickup(SessionEvent order) {
        ((LabelItemBase) pickupLabel.getValue()).setText(order.place());
    }

    @Override
    public void showOrder(OrderInfoHolder holder) {
        showPickup((SessionEvent) holder.order);
    }
}
