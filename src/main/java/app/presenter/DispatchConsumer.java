/*
 * Delivers each value from an RxJava stream to one of many targets, picked by the integer kind
 * given at construction. accept switches on kind, casts target and value to the types that branch
 * expects, and then forwards, stores, logs or acts on them. Kinds 0 to 28 each have their own
 * branch, and any other kind falls to the default branch, which drives an Encoder. The caller must
 * pair each kind with a target of the matching type, or accept fails with a ClassCastException
 * when the first value arrives. Several branches ignore the value and use the emission only as a
 * trigger.
 */
package app.presenter;

import android.app.Activity;

import app.analytics.Analytics;
import analytics.EventParams;
import app.api.PaymentMethod;
import payment.PaymentRecord;
import mvp.BasePresenter;
import app.base.StateSnapshot;
import app.cache.AddressConfigCache;
import app.change.AddressConfigChange;
import commands.DocumentsCommand;
import Sc.DriverCommandType;
import app.command.PickupCommand;
import state.PlaceInfo;
import Sc.ResultCommandType;
import app.contract.CodeAction;
import app.config.Encoder;
import app.connection.ConnectionHandler;
import app.connection.MessageSender;
import app.core.StateObserver;
import app.data.SubscriptionList;
import app.display.ScreenOnController;
import app.dns.DohClient;
import app.domain.usecase.PayoutStream;
import app.domain.usecase.Router;
import app.entity.AddressRecords;
import driverstatus.ConnectionStatus;
import app.entity.DriverSettings;
import app.entity.PayoutReviewStatus;
import app.entity.SubscriptionStatus;
import app.entity.TimedRecord;
import app.flow.LoadingTracker;
import app.gps.FusedLocationSource;
import app.launcher.ActivityStarter;
import app.list.HistoryPresenter;
import app.list.ListPresenter;
import app.location.SelectionTracker;
import logging.Logger;
import app.map.ListAdapter;
import app.map.MapController;
import id.MapOverlayController;
import model.Address;
import model.ConfigSnapshot;
import usecase.OfferUseCase;
import app.payout.StripeConnectService;
import common.PermissionManager;
import app.result.ListResult;
import app.selection.AddressHolder;
import signal.ClearSignal;
import app.status.StatusWatcher;
import app.tracking.TimestampTracker;
import app.trigger.UpdateTrigger;
import app.update.InAppUpdateErrors;
import app.update.InAppUpdateHandler;
import app.util.Utils;
import app.wallet.PaymentViewModel;
import app.wallet.payments.ConnectionTracker;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.Optional;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class DispatchConsumer implements Consumer {
    /**
     * Chooses the branch in accept; it is fixed for the life of the consumer.
     */
    public final int kind;
    /**
     * The object the chosen branch works on; it is cast to a different type in each branch.
     */
    public final Object target;

    public DispatchConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        switch (this.kind) {
            case 0:
                {
                    // DualModePresenter.onStart subscribes with kind 0, so each subscription list
                    // flows back into that presenter as a SET_SUBSCRIPTIONS command.
                    SubscriptionList subscriptions = (SubscriptionList) value;
                    CodeAction command = CodeAction.SET_SUBSCRIPTIONS;
                    ((DualModePresenter) this.target).sendValue(command, subscriptions);
                    return;
                }
            case 1:
                ((MapController) this.target).applyConfig((ConfigSnapshot) value);
                return;
            case 2:
                {
                    Optional optional = (Optional) value;
                    StartedState state = (StartedState) this.target;
                    // An empty Optional becomes a null pickup time, so the command is still sent
                    // rather than skipped.
                    String pickupTime = (String) optional.orElse(null);
                    PickupCommand command = PickupCommand.SET_PICKUP_TIME;
                    state.delegate.sendValue(command, pickupTime);
                    return;
                }
            case 3:
                {
                    DocumentsPresenter presenter = (DocumentsPresenter) this.target;
                    // The value is ignored: the payout review status is read from the session
                    // settings, stored on the presenter and posted in one step, so the stored and
                    // posted values are always the same.
                    PayoutReviewStatus approvalStatus = presenter.approvalStatus = ((DriverSettings) presenter.getSession().settings).payoutReviewStatus;
                    presenter.postCustomEvent(DocumentsCommand.SET_PAYOUT_REVIEW_STATUS, approvalStatus);
                    return;
                }
            case 4:
                {
                    SubscriptionStatus status = (SubscriptionStatus) value;
                    DriverMenuPresenter presenter = (DriverMenuPresenter) this.target;
                    // A null status counts as inactive, and the profile items are redrawn only
                    // when the flag actually changes, so repeated equal emissions cause no redraw.
                    boolean active = status != null && status.active;
                    if (presenter.hasSubscription != active) {
                        presenter.hasSubscription = active;
                        presenter.showProfileItems();
                    }
                    return;
                }
            case 5:
                {
                    DriverSettings settings = (DriverSettings) value;
                    BasePresenter presenter = (DualModePresenter) this.target;
                    // The flag is negated, so a driver who is not yet onboarded gets onboarding
                    // mode true.
                    presenter.sendValue(DriverCommandType.SET_ONBOARDING_MODE, !settings.onboarded);
                    return;
                }
            case 6:
                {
                    PlaceInfo info = (PlaceInfo) value;
                    ((ExitPresenter) this.target).sendValue(ResultCommandType.SHOW_SUBSCRIPTION_INFO, info);
                    return;
                }
            case 7:
                {
                    ConfigSnapshot config = (ConfigSnapshot) value;
                    MapOverlayController controller = (MapOverlayController) this.target;
                    ConfigSnapshot copy;
                    // A null config clears the controller's config; otherwise the result of copy()
                    // is stored instead of the emitted instance.
                    if (config != null) {
                        copy = config.copy();
                    } else {
                        copy = null;
                    }
                    controller.config = copy;
                    controller.refresh();
                    controller.redraw(true, true);
                    return;
                }
            case 8:
                {
                    ListResult result = (ListResult) value;
                    ListPresenter presenter = (HistoryPresenter) this.target;
                    ArrayList items = result.items();
                    ListAdapter adapter = presenter.adapter;
                    // Replaces the items of the section the adapter currently shows, leaving the
                    // section itself unchanged.
                    adapter.setItems(adapter.section, items);
                    return;
                }
            case 9:
                {
                    AddressRecords addressRecords = (AddressRecords) value;
                    TimestampTracker tracker = (TimestampTracker) this.target;
                    // If records is null, nothing is stored and the address keeps its previous
                    // timestamp.
                    if (addressRecords.records != null) {
                        Address address = addressRecords.address;
                        HashMap latestByAddress = tracker.latestByAddress;
                        // The loop starts from the stored maximum, or 0 for an unseen address, so
                        // the value never goes down; for example, stored 200 with records 50 and
                        // 150 stays 200, while stored 100 with the same records becomes 150.
                        long latest = (Long) latestByAddress.getOrDefault(address, 0L);
                        for (TimedRecord record : (List<TimedRecord>) Utils.toList(addressRecords.records)) {
                            if (record.timestamp > latest) {
                                latest = record.timestamp;
                            }
                        }
                        latestByAddress.put(address, latest);
                    }
                    return;
                }
            case 10:
                {
                    SelectionTracker tracker = (SelectionTracker) this.target;
                    // The value is ignored; both subjects are reset to empty, session state first.
                    tracker.sessionState.onNext(Optional.empty());
                    tracker.componentState.onNext(Optional.empty());
                    return;
                }
            case 11:
                ((BehaviorSubject) this.target).onNext((ConnectionStatus) value);
                return;
            case 12:
                {
                    AddressConfigChange change = (AddressConfigChange) value;
                    OfferUseCase useCase = (OfferUseCase) this.target;
                    ConfigSnapshot config = change.config;
                    AddressConfigCache cache = useCase.configCache;
                    Address address = change.address;
                    // A change with a null config removes that address from the cache; a non-null
                    // one adds or overwrites its entry.
                    if (config != null) {
                        cache.put(address, config);
                    } else {
                        cache.remove(address);
                    }
                    return;
                }
            case 13:
                {
                    Address address = (Address) value;
                    ((AddressHolder) this.target).address = address;
                    return;
                }
            case 14:
                {
                    StateSnapshot snapshot = (StateSnapshot) value;
                    StateObserver observer = (StateObserver) this.target;
                    // Only the snapshot's state is passed on, not the snapshot itself.
                    observer.update(snapshot.state);
                    return;
                }
            case 15:
                {
                    PayoutStream stream = (PayoutStream) this.target;
                    BehaviorSubject loadingSubject = (BehaviorSubject) stream.callback;
                    // The value is ignored; started is cleared before false is emitted, so
                    // subscribers reacting to false already see it.
                    stream.started = false;
                    loadingSubject.onNext(Boolean.FALSE);
                    return;
                }
            case 16:
                {
                    Throwable error = (Throwable) value;
                    ((Logger) ((StripeConnectService) this.target).logger).error("Error on request stripe connect url.", error);
                    return;
                }
            case 17:
                {
                    PaymentRecord record = (PaymentRecord) value;
                    PaymentViewModel viewModel = (PaymentViewModel) this.target;
                    // Only the M-Pesa method uses mpesaMapper; every other method, including null,
                    // uses defaultMapper, and the view refreshes after either.
                    viewModel.details = viewModel.method == PaymentMethod.BY_MPESA ? viewModel.mpesaMapper.map(record) : viewModel.defaultMapper.map(record);
                    viewModel.refresh();
                    return;
                }
            case 18:
                {
                    Optional optional = (Optional) value;
                    PermissionManager permissionManager = (PermissionManager) this.target;
                    // An empty Optional sets the current activity to null.
                    permissionManager.setCurrentActivity((Activity) optional.orElse(null));
                    return;
                }
            case 19:
                {
                    Throwable error = (Throwable) value;
                    DohClient client = (DohClient) this.target;
                    // Wraps the error, with the original as cause, and hands it to the client's
                    // error handler instead of logging it.
                    RuntimeException wrapped = new RuntimeException("Error on DoH request.", error);
                    client.errorHandler.report(wrapped);
                    return;
                }
            case 20:
                {
                    Throwable error = (Throwable) value;
                    ((Logger) ((ConnectionTracker) this.target).logger).error("Update status Failed.", error);
                    return;
                }
            case 21:
                {
                    Throwable error = (Throwable) value;
                    ((FusedLocationSource) this.target).logger.error("FusedLocationProviderClient connectionPossibleCRx exception.", error);
                    return;
                }
            case 22:
                {
                    MessageSender messageSender = (MessageSender) this.target;
                    Throwable error = (Throwable) value;
                    // The pending observer is finished exactly once: a null error means success
                    // and completes it, anything else errors it, and clearing the field makes
                    // later calls do nothing.
                    if (messageSender.observer != null) {
                        if (error == null) {
                            messageSender.observer.onComplete();
                        } else {
                            messageSender.observer.onError(error);
                        }
                        messageSender.observer = null;
                    }
                    return;
                }
            case 23:
                {
                    Throwable error = (Throwable) value;
                    ((ConnectionHandler) this.target).logger.error("Exception on handling exception.", error);
                    return;
                }
            case 24:
                ((LoadingTracker) this.target).started = true;
                return;
            case 25:
                {
                    ActivityStarter starter = (ActivityStarter) this.target;
                    // The value is ignored; each emission starts the stored intent again from the
                    // stored context.
                    starter.context.startActivity(starter.intent);
                    return;
                }
            case 26:
                {
                    ConnectionStatus connectionStatus = (ConnectionStatus) value;
                    StatusWatcher watcher = (StatusWatcher) this.target;
                    boolean keepScreenOn;
                    // Only ONLINE, BUSY and BUSY_AVAILABLE_FOR_JOB keep the screen on; any other
                    // status, including null, clears it, so OFFLINE, for example, gives false.
                    if (connectionStatus != ConnectionStatus.ONLINE && connectionStatus != ConnectionStatus.BUSY && connectionStatus != ConnectionStatus.BUSY_AVAILABLE_FOR_JOB) {
                        keepScreenOn = false;
                    } else {
                        keepScreenOn = true;
                    }
                    ScreenOnController controller = (ScreenOnController) (Router) watcher.router;
                    // keepOn is recorded even when no activity is attached, but the window flag
                    // changes only when one is.
                    controller.keepOn = keepScreenOn;
                    Activity activity = controller.activity;
                    if (activity != null) {
                        // 128 is WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                        if (keepScreenOn) {
                            activity.getWindow().addFlags(128);
                        } else {
                            activity.getWindow().clearFlags(128);
                        }
                    }
                    return;
                }
            case 27:
                // Only true triggers an update; a null Boolean throws a NullPointerException when
                // it is unboxed.
                if ((Boolean) value) {
                    ((UpdateTrigger) this.target).trigger();
                }
                return;
            case 28:
                {
                    Throwable error = (Throwable) value;
                    InAppUpdateHandler handler = (InAppUpdateHandler) this.target;
                    // Errors are compared by identity: SILENT does nothing, EXPECTED logs only the
                    // analytics event, and any other error is logged and then also counted.
                    if (error != InAppUpdateErrors.SILENT) {
                        if (error != InAppUpdateErrors.EXPECTED) {
                            handler.logger.error("Unexpected error during in-app update", error);
                        }
                        Analytics.logEvent("Update_Fail", new EventParams(true, 0));
                    }
                    return;
                }
            default:
                {
                    Boolean fetched = (Boolean) value;
                    Encoder encoder = (Encoder) this.target;
                    // Only true resets the remote-config fetch flag to "false" and emits a clear
                    // signal; false does nothing.
                    if (fetched) {
                        encoder.editor.putString("remoteConfigNeedFetch", "false");
                        encoder.fetchSignals.onNext(ClearSignal.INSTANCE);
                    }
                    return;
                }
        }
    }
}
