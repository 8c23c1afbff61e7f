/*
 * Wraps one of many argument-free side effects as an RxJava Action. run() switches on kind and
 * casts target to the type that case expects; most cases clear a pending reference or turn off a
 * loading or progress flag, then re-render or emit. One case blocks the calling thread until a
 * latch is ready, and one reschedules retries using a backoff table.
 */
package app.data.action;

import app.analytics.Analytics;
import analytics.EventParams;

import app.bridge.BridgeFlow;
import app.bridge.BridgeHandle;
import app.bridge.BridgeState;
import app.bridge.BridgeTask;
import app.bridge.BridgeView;

import app.domain.usecase.OrderInfo;
import app.domain.usecase.OrderStatusTracker;
import app.domain.usecase.PayoutStream;
import app.domain.usecase.RideSessionManager;

import app.presenter.BookingPresenter;
import app.presenter.DocumentsPresenter;
import app.presenter.DriverMain;
import app.presenter.LogoutScreen;
import app.presenter.RatingPresenter;

import app.wallet.payments.PaymentAccountSource;

import encoding.Encoder;

import events.FormEvent;
import events.ProgressCommand;
import events.ProgressEvent;

import app.flow.ActiveFlow;
import presentation.FlowHandle;
import flow.FlowLoader;
import flow.FlowPresenter;
import flow.FlowStepPresenter;

import forms.FormView;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.subjects.MaybeSubject;

import java.util.Optional;

import java.util.ArrayList;
import java.util.function.Consumer;

import latch.ReadyLatch;


import model.ActiveSession;
import model.DriverProfile;

import retry.RetryScheduler;

import screencontrol.ScreenController;
import screencontrol.ScreenHost;

import commands.DocumentsCommand;
import screens.DriverMainEvent;

import tracking.CacheUseCase;
import tracking.MarkerUseCase;

import id.AnimatedImageView;

public final class OneShotAction implements Action {
    /**
     * Picks the case in run(); unlisted values reach the DocumentsPresenter default.
     */
    public final int kind;
    /**
     * Receiver of the chosen case; cast to that case's type when run() executes.
     */
    public final Object target;

    /**
     * Preset for kind 3: run() logs the Trip_AppReviewRequest event with "rate" as its parameter.
     */
    public OneShotAction() {
        this.kind = 3;
        this.target = "rate";
    }

    /**
     * Takes target before kind, the reverse of the field order.
     */
    public OneShotAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                RideSessionManager rideSessionManager = (RideSessionManager) this.target;
                // Clears the current order id and emits an empty Optional so subscribers see that
                // no order is current.
                rideSessionManager.currentOrderId = null;
                rideSessionManager.ordersSubject.onNext(Optional.ofNullable(null));
                return;
            case 1:
                ((MaybeSubject) this.target).onComplete();
                return;
            case 2:
                ReadyLatch readyLatch = (ReadyLatch) this.target;
                // Blocks the calling thread on the latch's monitor until ready is true; the loop
                // re-checks after every wake-up, and an interrupt ends the wait even if the latch
                // is not ready.
                synchronized (readyLatch) {
                    try {
                        while (!readyLatch.ready) {
                            readyLatch.wait();
                        }
                    } catch (InterruptedException ignored) {
                    }
                }
                return;
            case 3:
                Analytics.logEvent("Trip_AppReviewRequest", new EventParams((String) this.target, 0));
                return;
            case 4:
                RetryScheduler retryScheduler = (RetryScheduler) this.target;
                Encoder pending = retryScheduler.pending;
                // With nothing pending, no retry is scheduled.
                if (pending != null) {
                    long delay = RetryScheduler.delayUntil(pending);
                    com.google.android.material.datepicker.m_2 backoff = retryScheduler.backoff;
                    // A zero delay takes the next delay from the backoff's array c at index b,
                    // then advances b by one but never past a, so once b reaches a the same entry
                    // is reused.
                    if (delay == 0L) {
                        int step = backoff.b;
                        long next = ((long[]) backoff.c)[step];
                        backoff.b = Math.min(step + 1, backoff.a);
                        retryScheduler.schedule(next);
                        return;
                    }
                    // Any other delay resets b to 0 and schedules at least 60000: a delay of 15000
                    // schedules 60000, one of 90000 schedules 90000.
                    backoff.b = 0;
                    retryScheduler.schedule(Math.max(60000L, delay));
                    return;
                }
                return;
            case 5:
                FlowPresenter flowPresenter = (FlowPresenter) this.target;
                // The pending request is cleared before loading is switched off.
                flowPresenter.pendingRequest = null;
                flowPresenter.setLoading(false);
                return;
            case 6:
                Boolean bool = Boolean.FALSE;
                ((FlowStepPresenter) this.target).postEvent(ProgressEvent.SHOW_PROGRESS, bool);
                return;
            case 7:
                FlowLoader flowLoader = (FlowLoader) this.target;
                // Loading is cleared first, so the hide command and render() both run against the
                // finished state.
                flowLoader.loading = false;
                flowLoader.send(ProgressCommand.HIDE_PROGRESS);
                flowLoader.render();
                return;
            case 8:
                ((ActiveFlow) this.target).running = false;
                return;
            case 9:
                ((ScreenController) this.target).stop();
                return;
            case 10:
                ((ScreenController) this.target).finish();
                return;
            case 11:
                ((ScreenHost) this.target).host.delegate.release();
                return;
            case 12:
                BridgeTask bridgeTask = (BridgeTask) this.target;
                // busy is cleared before update(), so the refreshed state no longer shows the task
                // as busy.
                bridgeTask.busy = false;
                bridgeTask.update();
                return;
            case 13:
                ((BridgeHandle) this.target).subscription = null;
                return;
            case 14:
                ((BridgeView) this.target).screen.setVisible(false);
                return;
            case 15:
                ((BridgeState) this.target).setActive(false);
                return;
            case 16:
                BridgeFlow bridgeFlow = (BridgeFlow) this.target;
                FlowHandle flowHandle = bridgeFlow.handle;
                // Cancels the flow handle if one exists, then marks the flow finished, completes
                // it and updates; finished is already true when complete() and update() run.
                if (flowHandle != null) {
                    flowHandle.cancel();
                }
                bridgeFlow.finished = true;
                bridgeFlow.flow().complete();
                bridgeFlow.update();
                return;
            case 17:
                OrderInfo orderInfo = (OrderInfo) this.target;
                OrderStatusTracker tracker = orderInfo.service;
                // Stamps the answer time from the message sender's clock and drops the order from
                // the pending list.
                orderInfo.answeredAt = tracker.manager.messageSender.now();
                ((ArrayList) tracker.pendingOrders).remove(orderInfo);
                // Only a gap above 10000 between sentAt and answeredAt logs a warning with the
                // driver and order details; faster answers are just removed.
                if (orderInfo.answeredAt - orderInfo.sentAt > 10000L) {
                    RideSessionManager manager = tracker.manager;
                    ActiveSession activeSession = (ActiveSession) manager.sessionState;
                    tracker.logger.warn("Very big response time for changing order status:\n" + orderInfo + "\ndriverId = " + activeSession.driverId + "\ndriverFullName = " + activeSession.fullName + "\ncompanyId = " + manager.lastOrderId + "\ncompanyName = " + ((DriverProfile) manager.driverProfile).name);
                    return;
                }
                return;
            case 18:
                ((PayoutStream) this.target).callback = null;
                return;
            case 19:
                ((PaymentAccountSource) this.target).pendingRequest = null;
                return;
            case 20:
                ((Consumer) this.target).accept(Boolean.FALSE);
                return;
            case 21:
                ((MarkerUseCase) this.target).refresh();
                return;
            case 22:
                ((MarkerUseCase) this.target).refresh();
                return;
            case 23:
                ((CacheUseCase) this.target).refresh();
                return;
            case 24:
                LogoutScreen logoutScreen = (LogoutScreen) this.target;
                // Save is re-enabled first; the logout confirmation state is entered and rendered
                // only when the form validates.
                logoutScreen.postEvent(FormEvent.ENABLE_SAVE, Boolean.TRUE);
                if (((FormView) logoutScreen.view).validate(false)) {
                    logoutScreen.confirmingLogout = true;
                    logoutScreen.render();
                    return;
                }
                return;
            case 25:
                ((CompositeDisposable) this.target).clear();
                return;
            case 26:
                DriverMain driverMain = (DriverMain) this.target;
                // Drops the finished action's disposable, re-enables the online-state control and
                // hides progress.
                driverMain.setActionDisposable(null);
                driverMain.sendEvent(DriverMainEvent.SET_DRIVER_ONLINE_STATE_ENABLED, Boolean.TRUE);
                driverMain.sendEvent(DriverMainEvent.SHOW_PROGRESS, Boolean.FALSE);
                return;
            case 27:
                BookingPresenter bookingPresenter = (BookingPresenter) this.target;
                // Sets loading and re-renders so the view shows the loading state.
                bookingPresenter.loading = true;
                bookingPresenter.render();
                return;
            case 28:
                ((RatingPresenter) this.target).closeReason = 1;
                return;
            default:
                ((DocumentsPresenter) this.target).postCustomEvent(DocumentsCommand.SHOW_PROGRESS, Boolean.FALSE);
                if (((AnimatedImageView) ((DocumentsPresenter) this.target).view).validate(false)) {
                    ((DocumentsPresenter) this.target).setEditMode(false);
                    return;
                }
                return;
        }
    }
}
