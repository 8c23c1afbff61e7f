/*
 * Packs one of many small state updates into an RxJava Action so it can run later as a callback.
 * run() switches on kind, casts target to the object being changed and value to the data applied,
 * then mutates that target's maps, caches or fields. Several cases follow the mutation with an
 * emission on a subject of the target, so subscribers observe state that is already updated. Any
 * kind outside 0 to 28 takes the default branch, which stores value in a TokenMap.
 */
package app.data.action;

import app.chat.state.EntryPredicate;
import app.chat.state.KeyedBiConsumer;
import app.chat.state.ListenerMap;
import app.chat.state.PendingMap;
import app.chat.state.RequestMap;
import app.chat.state.SubscriptionState;
import app.chat.state.TimerMap;
import app.chat.state.TokenMap;

import app.data.maybe.SessionManager;

import app.dispatch.TypedHolder;

import app.domain.usecase.RideSessionManager;

import app.driver.ResultMapper;

import app.location.LookupCallable;
import app.location.OfferManager;

import app.presenter.OrdersPresenter;

import app.rx.RequestQueue;

import app.settings.SettingsStore;

import app.window.WindowEntry;

import cache.EntityCache;

import channels.ChannelState;
import channels.FavoriteUseCase;
import channels.ResultUseCase;

import subscription.SubscriptionEntry;

import chat.ChatEntryKey;

import common.ErrorCodeFormat;
import common.ErrorCodes;
import common.OfferEvent;
import util.Strings;

import dispatchstate.DispatchState;

import app.flow.FlowHandle;

import model.Address;
import model.ConfigSnapshot;
import geo.LocationUpdate;

import holders.ObjectHolder;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;

import java.util.Objects;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import listeners.ListenerEntry;

import locations.LocationRegistry;

import model.AcceptRequest;
import model.OfferDetails;
import model.OfferRequest;
import domain.PresenceState;
import domain.ProfileKey;
import model.RemoveRequest;
import model.RideDetails;
import model.RideOrder;
import model.StatusChange;
import model.StatusHistory;

import pricing.RideStatusSets;

import records.DeviceIds;
import records.LocationEntry;

import requestentries.RequestEntry;

import requests.SharedRequest;

import entity.Offer;
import rides.OrderItem;
import rides.OrderItemType;
import session.SessionEvent;

import signal.ClearSignal;

import singletons.SingletonHolder;

import storage.Repository;

import storage.Clock;

import storage.StoredEntry;

import subscription.Subscription;

import subscriptionrequest.PendingSubscription;

import timers.TimerEntry;

import tracking.MarkerUseCase;
import usecase.OfferUseCase;
import tracking.SyncUseCase;

import updates.ConfigUpdate;

import id.OfferActions;

public final class BindingAction implements Action {
    /**
     * Chooses the branch of run(); 0 to 28 each have a case, and every other value reaches the
     * default branch.
     */
    public final int kind;
    /**
     * Object the chosen case changes; each case casts it to its own expected type.
     */
    public final Object target;
    /**
     * Argument applied to target; its type, like target's, is fixed by kind.
     */
    public final Object value;

    /**
     * Stores all three as given; a target or value of the wrong type for kind fails only when
     * run() casts it, with a ClassCastException.
     */
    public BindingAction(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        Object value = this.value;
        Object target = this.target;
        switch (this.kind) {
            case 0:
                RideSessionManager rideSessionManager = (RideSessionManager) target;
                ErrorCodeFormat errorCodeFormat = ErrorCodes.instance;
                // Short hex tag built from the throwable's stack trace and class name.
                StringBuilder sb = new StringBuilder("[#sh_");
                // Message text is not hashed, so throwables of one class with equal stack traces
                // get the same tag.
                int hash = Objects.hash(new Object[]{Integer.valueOf(Arrays.hashCode(((Throwable) value).getStackTrace())), ((Throwable) value).getClass().getName()});
                for (int i = 0; i < 8; i++) {
                    // Shifts by 28, 24, down to 0, reading the hash four bits at a time from the
                    // high end; for hash 0x12345678, i = 1 gives 0x12, which the mask below cuts
                    // to 2.
                    int digit = hash >>> (28 - (i * 4));
                    // All eight nibbles are appended, leading zeros included, so the tag always
                    // holds eight digits taken from HEX_DIGITS.
                    if (digit != 0 || i >= 0) {
                        sb.append(Strings.HEX_DIGITS[digit & 15]);
                    }
                }
                sb.append(']');
                String substring = sb.substring(0);
                // The state is set before disconnecting, and is also set when sessionClient is
                // null and nothing else happens.
                rideSessionManager.setConnectionState(4);
                SessionManager sessionManager = rideSessionManager.sessionClient;
                if (sessionManager != null) {
                    // The tag is handed to the session client's disconnect call.
                    sessionManager.disconnect(substring, false);
                    return;
                }
                return;
            case 1:
                // Clears before refilling, so locations missing from the new list are dropped; if
                // an id repeats, the later update wins but keeps the first position. No change
                // notification is sent here, unlike kind 2.
                LinkedHashMap entries = ((LocationRegistry) target).entries;
                entries.clear();
                for (LocationUpdate locationUpdate : (List<LocationUpdate>) value) {
                    entries.put(locationUpdate.id, new LocationEntry(locationUpdate));
                }
                return;
            case 2:
                LocationRegistry locationRegistry = (LocationRegistry) target;
                LocationEntry locationEntry = (LocationEntry) value;
                LinkedHashMap entries2 = locationRegistry.entries;
                // Merges by location id: an existing entry keeps its object and position, takes
                // the new value and is flagged updated and not stale; an unknown id inserts the
                // given entry itself.
                LocationEntry existing = (LocationEntry) entries2.get(locationEntry.location.id);
                if (existing != null) {
                    existing.value = locationEntry.value;
                    existing.updated = true;
                    existing.stale = false;
                } else {
                    entries2.put(locationEntry.location.id, locationEntry);
                }
                // Notifies in both branches, after the map has changed.
                locationRegistry.notifyChanged();
                return;
            case 3:
                SingletonHolder singletonHolder = (SingletonHolder) target;
                DeviceIds deviceIds = (DeviceIds) value;
                // Only installationId is converted with toString; the other four identifiers are
                // stored as they are.
                String encoded = deviceIds.installationId.toString();
                // The holder's store is cast to Clock and receives five device identifiers under
                // fixed tag keys.
                Clock clock = (Clock) singletonHolder.store;
                clock.put("INSTALLATION_ID_TAG", encoded);
                clock.put("APPSFLYER_DEVICE_ID_TAG", deviceIds.appsFlyerId);
                clock.put("ADVERTISING_ID_TAG", deviceIds.advertisingId);
                clock.put("OS_VERSION_TAG", deviceIds.osVersion);
                clock.put("FIREBASE_APP_INSTANCE_ID_TAG", deviceIds.firebaseInstanceId);
                return;
            case 4:
                SharedRequest sharedRequest = (SharedRequest) target;
                // Reference count: the key leaves owner.active only when this release brings the
                // counter to zero; with a count of 2, the first run leaves 1 and the second
                // removes the key.
                if (((AtomicInteger) value).decrementAndGet() == 0) {
                    sharedRequest.owner.active.remove(sharedRequest.key);
                    return;
                }
                return;
            case 5:
                SettingsStore settingsStore = (SettingsStore) target;
                // Input is trimmed, then formatted for the region from preferences, and handed to
                // the callback under the key "phone".
                settingsStore.callback.accept("phone", Strings.formatPhone(settingsStore.preferences.getRegion(), ((String) value).trim()));
                return;
            case 6:
                RequestQueue requestQueue = (RequestQueue) target;
                WindowEntry windowEntry = (WindowEntry) value;
                // The flag is set under the queue's lock, and drain() is called only after the
                // synchronized block has exited.
                synchronized (requestQueue.lock) {
                    windowEntry.evictable = true;
                }
                requestQueue.drain();
                return;
            case 7:
                ChannelState channelState = (ChannelState) target;
                Address address = (Address) value;
                // A removal is emitted only when the address was actually cached; otherwise only a
                // warning is logged.
                if (channelState.drivers.remove(address) != null) {
                    channelState.removals.onNext(address);
                    return;
                }
                channelState.logger.warn("Tried to dispose of the driver with id " + address + ", but there is no such driver in the cache");
                return;
            case 8:
                ((ResultUseCase) target).presence = (PresenceState) value;
                return;
            case 9:
                FavoriteUseCase favoriteUseCase = (FavoriteUseCase) target;
                ConfigUpdate configUpdate = (ConfigUpdate) value;
                ConfigSnapshot configSnapshot = configUpdate.config;
                HashMap hashMap = favoriteUseCase.configs;
                Address address2 = configUpdate.address;
                // A null config means removal; the map is updated before the emission, so
                // subscribers reading configs see the change, and the update is emitted in both
                // cases.
                if (configSnapshot != null) {
                    hashMap.put(address2, configSnapshot);
                } else {
                    hashMap.remove(address2);
                }
                favoriteUseCase.updates.onNext(configUpdate);
                return;
            case 10:
                ((TypedHolder) target).state = (DispatchState) value;
                return;
            case 11:
                ((Repository) target).handles.remove((FlowHandle) value);
                return;
            case 12:
                SyncUseCase syncUseCase = (SyncUseCase) target;
                RemoveRequest removeRequest = (RemoveRequest) value;
                // Stores the request in the cache under its address.
                syncUseCase.cache.put(removeRequest.address, removeRequest);
                return;
            case 13:
                SyncUseCase syncUseCase2 = (SyncUseCase) target;
                OfferEvent offerEvent = (OfferEvent) value;
                // The event carries the address first and the new details second.
                Address address3 = (Address) offerEvent.first;
                OfferDetails offerDetails = (OfferDetails) offerEvent.second;
                EntityCache syncCache = syncUseCase2.cache;
                ((Offer) syncCache.require(address3)).details = offerDetails;
                syncCache.publish(address3);
                return;
            case 14:
                OfferUseCase offerUseCase = (OfferUseCase) target;
                AcceptRequest acceptRequest = (AcceptRequest) value;
                Address address4 = acceptRequest.address;
                ProfileKey profileKey = acceptRequest.status;
                StatusChange statusChange = acceptRequest.change;
                MarkerUseCase markerUseCase = offerUseCase.markers;
                // If no session event is tracked for the address, the request is dropped.
                SessionEvent sessionEvent = (SessionEvent) markerUseCase.find(address4);
                if (sessionEvent != null) {
                    // Captured before any change, so onStatusChanged below receives the status as
                    // it was.
                    ProfileKey previousStatus = sessionEvent.getStatus();
                    RideOrder rideOrder = ((OfferRequest) sessionEvent.request).order;
                    // The step index moves only when the status really changes.
                    if (rideOrder.status != profileKey) {
                        rideOrder.status = profileKey;
                        Integer ordinalFlag = RideStatusSets.ordinalFlag(profileKey);
                        if (ordinalFlag != null) {
                            // Clamped to the last step: with flag 5 and 4 steps, stepIndex becomes
                            // 3; a null flag leaves it unchanged.
                            sessionEvent.stepIndex = Math.min(ordinalFlag.intValue(), sessionEvent.stepCount() - 1);
                        }
                    }
                    if (statusChange != null) {
                        StatusHistory statusHistory = sessionEvent.getRide().history;
                        // The history list is created on first use.
                        if (statusHistory.changes == null) {
                            statusHistory.changes = new ArrayList<>();
                        }
                        statusHistory.changes.add(statusChange);
                        // Only a status outside preRideStates updates lastTime and emits
                        // ClearSignal; pre-ride changes are just recorded.
                        if (!RideStatusSets.preRideStates.contains(statusChange.status)) {
                            statusHistory.lastTime = statusChange.time;
                            sessionEvent.signals.onNext(ClearSignal.INSTANCE);
                        }
                    }
                    // Called whenever the event exists, even if neither status nor history
                    // changed.
                    markerUseCase.onStatusChanged(profileKey, sessionEvent, previousStatus);
                    return;
                }
                return;
            case 15:
                OfferUseCase offerUseCase2 = (OfferUseCase) target;
                OfferRequest offerRequest = (OfferRequest) value;
                // Keyed by the order's address, which kinds 14 and 16 later look up.
                offerUseCase2.markers.put(offerRequest.order.address, offerRequest);
                return;
            case 16:
                OfferUseCase offerUseCase3 = (OfferUseCase) target;
                OfferEvent offerEvent2 = (OfferEvent) value;
                Address address5 = (Address) offerEvent2.first;
                RideDetails rideDetails = (RideDetails) offerEvent2.second;
                EntityCache markerCache = offerUseCase3.markers;
                ((SessionEvent) markerCache.require(address5)).rideDetails = rideDetails;
                markerCache.publish(address5);
                return;
            case 17:
                OrdersPresenter ordersPresenter = (OrdersPresenter) target;
                OrderItem orderItem = (OrderItem) value;
                // Items of any other type are ignored.
                if (orderItem.getType() == OrderItemType.OFFER) {
                    Offer offer = (Offer) orderItem;
                    OfferActions offerActions = ordersPresenter.offerRepository.actions;
                    Address offerAddress = offer.getAddress();
                    OfferManager offerManager = offerActions.state;
                    // Builds a lazy Maybe from a lookup on the offer manager, maps its result and
                    // feeds it to orderEventConsumer; adding the subscription to disposables lets
                    // the presenter cancel it with the rest.
                    ordersPresenter.disposables.addAll(new Disposable[]{Maybe.fromCallable(new LookupCallable(offerManager, offerAddress, 1)).map(new ResultMapper(25)).subscribe(ordersPresenter.orderEventConsumer)});
                    return;
                }
                return;
            case 18:
                PendingMap pendingMap = (PendingMap) target;
                // Iterates over a copy, so the consumer may change pendingMap.entries without
                // breaking the loop.
                new HashMap(pendingMap.entries).forEach(new KeyedBiConsumer(0, pendingMap, (Address) value));
                return;
            case 19:
                StoredEntry subscriptionEntry = (SubscriptionEntry) value;
                ((PendingMap) target).entries.put(((ChatEntryKey) subscriptionEntry.key).id, subscriptionEntry);
                return;
            case 20:
                PendingSubscription pendingSubscription = (PendingSubscription) value;
                ((SubscriptionState) target).secondaryEntries.put(pendingSubscription.id, pendingSubscription);
                return;
            case 21:
                SubscriptionState subscriptionState = (SubscriptionState) target;
                // A confirmed subscription moves from the pending secondaryEntries into entries,
                // then the whole collection is emitted.
                subscriptionState.entries.put(((Subscription) value).id, (Subscription) value);
                subscriptionState.secondaryEntries.remove(((Subscription) value).id);
                subscriptionState.updates.onNext(subscriptionState.entries.values());
                return;
            case 22:
                SubscriptionState subscriptionState2 = (SubscriptionState) target;
                // Dropped from both confirmed and pending collections; the emission happens even
                // if the address was in neither.
                subscriptionState2.entries.remove((Address) value);
                subscriptionState2.secondaryEntries.remove((Address) value);
                subscriptionState2.updates.onNext(subscriptionState2.entries.values());
                return;
            case 23:
                ((ListenerMap) target).entries.entrySet().removeIf(new EntryPredicate((Address) value, 0));
                return;
            case 24:
                StoredEntry listenerEntry = (ListenerEntry) value;
                ((ListenerMap) target).entries.put(((ChatEntryKey) listenerEntry.key).id, listenerEntry);
                return;
            case 25:
                StoredEntry timerEntry = (TimerEntry) value;
                ((TimerMap) target).entries.put(((ChatEntryKey) timerEntry.key).id, timerEntry);
                return;
            case 26:
                ((TimerMap) target).entries.entrySet().removeIf(new EntryPredicate((Address) value, 1));
                return;
            case 27:
                StoredEntry requestEntry = (RequestEntry) value;
                ((RequestMap) target).entries.put(((ChatEntryKey) requestEntry.key).id, requestEntry);
                return;
            case 28:
                ((RequestMap) target).entries.entrySet().removeIf(new EntryPredicate((Address) value, 2));
                return;
            default:
                // Every kind not listed above lands here, so the value must be an ObjectHolder and
                // the target a TokenMap.
                StoredEntry objectHolder = (ObjectHolder) value;
                ((TokenMap) target).entries.put(((ChatEntryKey) objectHolder.key).id, objectHolder);
                return;
        }
    }
}
