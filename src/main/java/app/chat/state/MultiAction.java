/*
 * An RxJava Action that puts twelve unrelated side effects behind one type code, each branch
 * casting target and argument to the types it expects. Several branches maintain this package's
 * map holders: they prune TokenMap, ReceiptMap and CancelMap by address through EntryPredicate or
 * KeyedBiConsumer, and they store entries keyed by owner. Others remove disposables from their
 * containers, record chat status, report an empty account list, or fail on a notification already
 * cleared.
 */
package app.chat.state;

import model.Address;

import format.MessageFormatter;

import android.content.Context;

import app.captcha.ChatSender;
import app.domain.usecase.RideSessionManager;
import app.wallet.payments.PaymentAccountSource;
import app.wrap.WrapperObject;

import sources.ReceiptRecord;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.internal.disposables.EmptyDisposable;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import common.PreferenceStore;

import updates.ChatUpdate;

import prefs.PreferenceAccessor;
import app.rx.DisposableHolder;
import settings.AppSettings;
import storage.StoredEntry;
import pending.PendingEntry;
import chat.ChatEntryKey;
import wallet.topup.TopUpBiMapper;
import midevia.FunctionDispatcher;

public final class MultiAction implements Action {

    public final int type;

    public MultiAction(int type, Object target, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    public final Object target;

    public final Object argument;

    @Override // io.reactivex.rxjava3.functions.Action
    public final void run() throws Throwable {
        switch (this.type) {
            case 0:
                ((TokenMap) this.target).entries.entrySet().removeIf(new EntryPredicate((Address) this.argument, 3));
                return;
            case 1:
                HashMap map = ((ReceiptMap) this.target).entriesByOwner;
                StoredEntry storedEntry = (PendingEntry) this.argument;
                ((Map) map.computeIfAbsent(((ChatEntryKey) storedEntry.key).ownerId, new FunctionDispatcher(18))).put(((ChatEntryKey) storedEntry.key).id, storedEntry);
                return;
            case 2:
                ((ReceiptMap) this.target).entriesByOwner.entrySet().removeIf(new EntryPredicate((Address) this.argument, 4));
                return;
            case 3:
                StatusHolder statusHolder = (StatusHolder) this.target;
                ChatUpdate chatUpdate = (ChatUpdate) this.argument;
                Address address = chatUpdate.address;
                List list = chatUpdate.entries;
                HashMap map2 = statusHolder.records;
                ReceiptRecord receiptRecord = (ReceiptRecord) map2.get(address);
                // The first update for an address builds a record with details and entries; later
                // updates replace only the entries, with null turned into an empty list, and keep
                // the first details.
                if (receiptRecord == null) {
                    map2.put(address, new ReceiptRecord(address, chatUpdate.details, list));
                } else {
                    if (list == null) {
                        list = Collections.emptyList();
                    }
                    receiptRecord.entries = list;
                }
                // Emits the live values view after every update, including the first.
                statusHolder.recordsSubject.onNext(map2.values());
                return;
            case 4:
                CancelMap cancelMap = (CancelMap) this.target;
                // Iterates a copy because the callback removes keys from cancelMap.entries, and
                // removing during a HashMap's own forEach throws ConcurrentModificationException.
                new HashMap(cancelMap.entries).forEach(new KeyedBiConsumer(1, cancelMap, (Address) this.argument));
                return;
            case 5:
                HashMap map3 = ((CancelMap) this.target).entries;
                WrapperObject wrapperObject = (WrapperObject) this.argument;
                // Keyed by ownerId, so a newer wrapper for the same owner replaces the older one.
                map3.put(((ChatEntryKey) wrapperObject.key).ownerId, wrapperObject);
                return;
            case 6:
                Context context = (Context) this.target;
                // A hit for the argument key in the stored cleared_notifications map fails the run
                // with the age in whole seconds; for example, a notification cleared 4500 ms
                // earlier reports 4 seconds through integer division.
                Map cleared = PreferenceAccessor.readMap(new PreferenceStore(context), "cleared_notifications", new TopUpBiMapper(2));
                Long clearedAt = (Long) cleared.get((String) this.argument);
                if (clearedAt != null) {
                    throw new RuntimeException(MessageFormatter.build(new StringBuilder("Received already cancelled notification. It was canceled "), (System.currentTimeMillis() - clearedAt.longValue()) / 1000, " seconds ago"));
                }
                return;
            case 7:
                DisposableHolder disposableHolder = (DisposableHolder) this.target;
                EmptyDisposable emptyDisposable = EmptyDisposable.INSTANCE;
                // getAndSet swaps in EmptyDisposable, so the delete happens at most once; a repeat
                // run finds EmptyDisposable and does nothing.
                Disposable disposable = (Disposable) ((AtomicReference) this.argument).getAndSet(emptyDisposable);
                if (disposable != null && disposable != emptyDisposable) {
                    disposableHolder.disposables.delete(disposable);
                    return;
                }
                return;
            case 8:
                ((Disposable) this.target).dispose();
                ((Action) this.argument).run();
                return;
            case 9:
                RideSessionManager rideSessionManager = (RideSessionManager) this.target;
                // Unlike code 7, this reads without swapping, so every run attempts the delete
                // again.
                Disposable disposable2 = (Disposable) ((AtomicReference) this.argument).get();
                if (disposable2 != null) {
                    rideSessionManager.disposables.delete(disposable2);
                    return;
                }
                return;
            case 10:
                PaymentAccountSource paymentAccountSource = (PaymentAccountSource) this.target;
                // Reports to the logger instead of throwing; a null list appears as "null" in the
                // message.
                paymentAccountSource.logger.report(new IllegalStateException("Add payment account infos is empty for paymentGatewayIds: ".concat(String.valueOf((List) this.argument))));
                return;
            default:
                ChatSender chatSender = (ChatSender) this.target;
                AppSettings appSettings = chatSender.settings;
                String key = (String) this.argument;
                // Order: the key leaves settings and the pending collection before process runs
                // for it.
                appSettings.remove(key);
                chatSender.pending.remove(key);
                chatSender.process(key);
                return;
        }
    }
}
