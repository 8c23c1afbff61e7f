/*
 * Implements many functional interfaces in one class so that a kind number picks the behaviour.
 * The one- and two-argument apply, bindTo and the one-argument test switch on kind; the
 * three-argument apply, bind, handle, create and the two-argument test ignore it. The one-argument
 * apply covers Optional wrapping, field reads, a fixed list event, Completable results and a
 * SQLite read of transport contexts.
 */
package app.presentation;

import payout.PayoutSummary;

import app.view.ListEvent;
import app.view.ListEventType;

import presenter.FormPresenter;
import presenter.ListPresenter;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.util.PriorityMapping;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.inject.Deferred.DeferredHandler;
import com.google.firebase.inject.Provider;
import com.google.firebase.perf.FirebasePerfRegistrar;

import util.Checks;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.functions.BiPredicate;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Function3;
import io.reactivex.rxjava3.functions.Predicate;
import io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty;
import io.reactivex.rxjava3.internal.operators.completable.CompletableError;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import protocol.ConnectionStatus;
import app.config.FareConfig;

import views.TextRow;
import rows.DriverTextRow;

import binding.BindData;
import binding.BindView;
import binding.Binder;
import binding.ItemBinder;
import adapters.ItemView;

import changes.Change;
import collect.ListAdder;
import holders.Holder;
import offers.Offer;
import signal.ClearSignal;
import state.CombinedState;
import subscription.TextModel;
import topup.TopUpTexts;

// Function/BiPredicate/etc wrapper; "kind" picks one of several lambda-like behaviors.
public final class MultiFunction implements Binder, ComponentFactory, Function3, Function, BiPredicate, ItemBinder, Predicate, DeferredHandler, BiFunction {
    /**
     * Set once and shared by every interface method that switches on it.
     */
    public final int kind;

    public MultiFunction(int kind) {
        this.kind = kind;
    }

    // --- Function (apply) ----
    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 4:
                return Optional.of(value);
            case 5:
                return ((PayoutSummary) value).value;
            case 7: {
                ClearSignal signal = (ClearSignal) value;
                // The signal is not used; every call returns a new LOAD_MORE event with a null
                // payload.
                return new ListEvent(ListEventType.LOAD_MORE, null);
            }
            case 9:
                return (ConnectionStatus) ((CombinedState)value).value;
            case 12:
                // True when the cursor has at least one row; the cursor is not closed here.
                return ((Cursor)value).getCount() > 0;
            case 13: {
                ClearSignal sig = (ClearSignal) value;
                return Collections.emptyList();
            }
            case 16:
                return CompletableEmpty.INSTANCE;
            case 17:
                // Kinds 17, 19 and 20 behave the same, and a null selection gives an empty
                // Optional; kind 18 returns its selection unwrapped.
                return Optional.ofNullable(((FormPresenter)value).selection);
            case 18:
                return ((ListPresenter)value).selection;
            case 19:
                return Optional.ofNullable(((FormPresenter)value).selection);
            case 20:
                return Optional.ofNullable(((FormPresenter)value).selection);
            case 21:
                return CompletableEmpty.INSTANCE;
            case 28: {
                Boolean shouldCheckIn = (Boolean) value;
                // true completes at once, false gives a Completable that fails with "Channel not
                // selected", and null fails on unboxing with a NullPointerException.
                Completable result = shouldCheckIn
                    ? CompletableEmpty.INSTANCE
                    : new CompletableError(new Exception("Channel not selected"));
                return result;
            }
            case 10:
                return Optional.ofNullable(((Holder) value).value);
            case 11: {
                SQLiteDatabase db = (SQLiteDatabase) value;
                List transportContexts = null;
                // Only contexts with at least one event are selected; _id is part of the DISTINCT
                // so each context appears once, though only columns 1 to 3 are read.
                Cursor cur = db.rawQuery(
                    "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                    new String[0]
                );
                try {
                    transportContexts = new ArrayList();
                    while (cur.moveToNext()) {
                        TransportContext.Builder tc = TransportContext.builder();
                        tc.setBackendName(cur.getString(1));
                        tc.setPriority(PriorityMapping.valueOf(cur.getInt(2)));
                        String extra = cur.getString(3);
                        // Extras are Base64-decoded with default flags, and a null column stays
                        // null.
                        tc.setExtras(extra == null ? null : Base64.decode(extra, 0));
                        transportContexts.add(tc.build());
                    }
                } finally {
                    // The cursor is closed even when reading or decoding a row throws.
                    cur.close();
                }
                return transportContexts;
            }
            default:
                // Unlisted kinds, such as 6, return the input unchanged, cast to Optional.
                return (Optional) value;
        }
    }

    @Override
    public Object apply(Object first, Object second) {
        switch (kind) {
            case 23: {
                FareConfig snapshot = (FareConfig) first;
                Boolean flag = (Boolean) second;
                // The flag is ignored and the FareConfig is returned unchanged.
                return snapshot;
            }
            default: {
                Collection left = (Collection) first;
                Collection right = (Collection) second;
                return new CombinedState(left, right);
            }
        }
    }

    @Override
    public Object apply(Object first, Object second, Object third) {
        List list = (List) first;
        Optional optional = (Optional) second;
        Optional optional2 = (Optional) third;
        // Changes the given list in place: the first optional's value is added through ListAdder
        // 0, then the second's through ListAdder 1.
        optional.ifPresent(new ListAdder(0, list));
        optional2.ifPresent(new ListAdder(1, list));
        return list;
    }

    // --- BiPredicate ---
    @Override
    public boolean test(Object first, Object second) {
        Checks.check(first);
        Checks.check(second);
        // After both checks this always throws a NullPointerException and never returns.
        throw null;
    }

    @Override
    public void bind(BindData data, BindView target) {
        ((TextRow) target).title.setText(((TextModel) data).text);
    }

    @Override
    public void handle(Provider value) {
    }

    @Override
    public Object create(ComponentContainer container) {
        return FirebasePerfRegistrar.a(container);
    }

    @Override
    public void bindTo(Object object, ItemView view) {
        switch (kind) {
            case 0:
                ((TextPairBinder) object).bindTo((BindTarget) view);
                return;
            default: {
                TopUpTexts texts = (TopUpTexts) object;
                DriverTextRow row = (DriverTextRow) view;
                row.title.setText(texts.title);
                row.subtitle.setText(texts.subtitle);
                return;
            }
        }
    }

    @Override
    public boolean test(Object value) {
        switch (kind) {
            case 14:
                return !((Change) value).consumed;
            case 15: {
                Change change = (Change) value;
                // Objects.equals counts two nulls as equal, so such a change is filtered out.
                return !Objects.equals(change.current, change.original.value);
            }
            case 25:
                return ((Offer) value).isActive();
            case 26:
                return (Boolean) value;
            // Kind 26 passes true values, and any other unlisted kind passes false ones; a null
            // Boolean throws a NullPointerException.
            default:
                return !(Boolean) value;
        }
    }
}
