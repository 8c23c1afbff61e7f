/*
 * Runs one cleanup or reset step, chosen by the kind given at construction, on a target whose type
 * depends on that kind. Several kinds hide a progress indicator or re-enable an action on a
 * presenter or screen. Others empty state maps and publish the empty result, undo a listener
 * registration, flush a send queue into the message store, or go back with a left-to-right
 * transition. The rest complete an emitter, close or drop a connection, or clear a flag. Each
 * branch casts the target, so it must match the kind, and kinds above 25 fall through to the
 * default branch.
 */
package app.presenter;

import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.net.HttpURLConnection;
import java.util.Collection;
import java.util.Deque;
import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import domain.OutgoingMessage;

import app.core2.Subscriber;
import app.data.action.ScreenTransition;
import cache.CachedStore;
import app.chat.state.ChatMessageStore;
import app.chat.state.ConversationState;
import app.chat.state.StatusHolder;
import app.chat.state.SubscriptionState;
import chatmodel.QueuedMessage;
import command.OrdersCommand;
import command.PhoneSearchCommand;
import app.contract.PermissionAction;
import Sc.SendMessageCommandType;
import app.connection.ConnectionHandler;
import app.connection.MessageSender;
import app.location.GeocodeController;
import overlay.OverlayController;
import communication.Connection;
import signals.Registration;
import signals.Registry;
import state.RequestState;
import sync.ConnectionManager;
import timer.TimerState;
import transitions.ScreenTransitionHolder;
import wallet.topup.TopUpPresenter;
import wallet.topup.WalletTopUpPresenter;
import app.contract.LocationAction;
import Fa.TopUpCommandType;
import Fa.TopUpAction;

public final class ViewResetAction implements Action {
    public final int kind;
    public final Object target;

    public ViewResetAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                DriverMenuPresenter presenter = (DriverMenuPresenter) this.target;
                presenter.setPendingAction(null);
                presenter.send(PermissionAction.SHOW_PROGRESS, Boolean.FALSE);
                return;
            }
            case 1: {
                PhoneSearchCommand command = PhoneSearchCommand.SHOW_PROGRESS;
                Boolean value = Boolean.FALSE;
                ((PhoneSearchPresenter) this.target).send(command, value);
                return;
            }
            case 2: {
                OrdersCommand command = OrdersCommand.SHOW_PROGRESS;
                Boolean value = Boolean.FALSE;
                ((OrdersPresenter) this.target).send(command, value);
                return;
            }
            case 3: {
                SendMessageScreen screen = (SendMessageScreen) this.target;
                // sending is cleared before updateSendEnabled, so the recomputed send state
                // already sees it.
                screen.sending = false;
                screen.updateSendEnabled();
                screen.send(SendMessageCommandType.SHOW_PROGRESS, Boolean.FALSE);
                return;
            }
            case 4: {
                ((DriverMenuPresenter) this.target).showProfileItems();
                return;
            }
            case 5: {
                LocationAction command = LocationAction.SHOW_PROGRESS;
                Boolean value = Boolean.FALSE;
                HistoryPresenter presenter = (HistoryPresenter) this.target;
                presenter.send(command, value);
                // Besides hiding progress, this drops the stored load subscription, as
                // ClearSelectionAction kind 0 also does.
                presenter.loadSubscription = null;
                return;
            }
            case 6: {
                ((TripScreen) this.target).close();
                return;
            }
            case 7: {
                SubscriptionState state = (SubscriptionState) this.target;
                state.entries.clear();
                state.secondaryEntries.clear();
                // Both maps are cleared first; then the values view of the now empty entries map
                // is published, so subscribers receive an empty collection.
                Collection collection = state.entries.values();
                state.updates.onNext(collection);
                return;
            }
            case 8: {
                ConversationState state = (ConversationState) this.target;
                // Clears every index of the conversation state; nothing is published here.
                state.byKey.clear();
                state.byOwner.clear();
                state.pendingByKey.clear();
                state.activeByKey.clear();
                state.sortedByChat.clear();
                state.sortedActive.clear();
                return;
            }
            case 9: {
                ChatMessageStore store = (ChatMessageStore) this.target;
                store.messages.clear();
                store.pending.clear();
                return;
            }
            case 10: {
                StatusHolder holder = (StatusHolder) this.target;
                HashMap statuses = holder.records;
                statuses.clear();
                // Subscribers receive the values view of the emptied map.
                holder.recordsSubject.onNext(statuses.values());
                return;
            }
            case 11: {
                ((TopUpPresenter) this.target).send(TopUpCommandType.SHOW_PROGRESS, Boolean.FALSE);
                return;
            }
            case 12: {
                ((WalletTopUpPresenter) this.target).send(TopUpAction.ENABLE_CONFIRM, Boolean.TRUE);
                return;
            }
            case 13: {
                Registration registration = (Registration) this.target;
                // Undoes a registration in three steps: the listener leaves the dispatcher, its
                // key leaves the registry, and the listener is released last.
                Registry registry = registration.registry;
                registry.dispatcher.unregister(registration.listener);
                registry.entries.remove(registration.key);
                registration.listener.release();
                return;
            }
            case 14: {
                ((CachedStore) this.target).loadingSubject.onNext(Boolean.FALSE);
                return;
            }
            case 15: {
                ((BehaviorSubject) ((TimerState) this.target).activeSubject).onNext(Boolean.FALSE);
                return;
            }
            case 16: {
                ((HttpURLConnection) this.target).disconnect();
                return;
            }
            case 17: {
                // Hand every queued message to the store, then drop it from the queue.
                Subscriber subscriber = (Subscriber) this.target;
                subscriber.flushing = false;
                CopyOnWriteArrayList queue = subscriber.queue;
                // Removing inside the loop works because a CopyOnWriteArrayList iterator walks a
                // snapshot. Each message is wrapped with the subscriber's conversation id, and the
                // store is fetched from the provider once per message.
                for (OutgoingMessage message : (CopyOnWriteArrayList<OutgoingMessage>) queue) {
                    ((ChatMessageStore) subscriber.storeProvider.get())
                            .add(new QueuedMessage(message, subscriber.conversationId));
                    queue.remove(message);
                }
                return;
            }
            case 18: {
                ((GeocodeController) this.target).cancelled = true;
                return;
            }
            case 19: {
                ScreenTransitionHolder holder = (ScreenTransitionHolder) this.target;
                // The direction is set before going back, so the back navigation uses the
                // left-to-right transition; kind 20 does the same.
                holder.activity.transitionDirection = ScreenTransition.LEFT_TO_RIGHT;
                holder.navigator().back();
                return;
            }
            case 20: {
                ScreenTransitionHolder holder = (ScreenTransitionHolder) this.target;
                holder.activity.transitionDirection = ScreenTransition.LEFT_TO_RIGHT;
                holder.navigator().back();
                return;
            }
            case 21: {
                OverlayController controller = (OverlayController) this.target;
                // The overlay is marked dismissed first, so refresh redraws it with that flag set.
                controller.dismissed = true;
                controller.refresh();
                return;
            }
            case 22: {
                MessageSender sender = (MessageSender) this.target;
                // The emitter is nulled after completing, so the first run completes it and a
                // second run finds null and throws.
                if (sender.emitter == null) {
                    throw new RuntimeException("Publisher has been already closed.");
                }
                sender.emitter.onComplete();
                sender.emitter = null;
                return;
            }
            case 23: {
                Connection session = ((ConnectionHandler) this.target).currentConnection.get();
                // With no current connection nothing happens; otherwise the listener is removed
                // before the connection is closed.
                if (session != null) {
                    session.setListener(null);
                    session.close();
                }
                return;
            }
            case 24: {
                ((Deque) this.target).clear();
                return;
            }
            case 25: {
                ((RequestState) this.target).inFlight = Boolean.FALSE;
                return;
            }
            default: {
                ConnectionManager manager = (ConnectionManager) this.target;
                // The active connection is cleared while holding the manager's monitor, so this
                // cannot interleave with other code synchronized on the same manager.
                synchronized (manager) {
                    if (manager.activeConnection != null) {
                        manager.activeConnection = null;
                    }
                }
                return;
            }
        }
    }
}
