/*
 * Bundles many small callbacks in one class, with the int type picking the behaviour in each
 * method that switches on it; the other methods do the same thing for every type. Its predicates
 * test SessionError codes, a connection event or a boolean. Its functions map results to payloads,
 * signals, wrappers, arrays or navigation events, and bindState fills list rows from their items.
 * In retryPending, types 0 and 1 swallow code-3 errors, and in ConnectFlow, type 7 wraps the user
 * address.
 */
package app.data.maybe;

import model.Address;
import model.NamedEntry;
import model.RefreshResponse;

import common.CommonUtils;
import util.OfferEvent;
import util.ServiceContainer;

import items.ExtraFieldsItem;
import app.driver.screen.TextItem;

import settings.NeedAppIdAction;
import settings.ProgressItem;

import views.AppIdView;
import views.ProgressRowView;

import android.view.View;

import com.google.firebase.installations.FirebaseInstallationsRegistrar;

import driver.ui.DoubleTextViewHolder;
import driver.ui.ExtraFieldsViewHolder;
import viewholders.LabelViewHolder;
import driver.ui.RecentJobViewHolder;

import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.functions.BiPredicate;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;
import io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty;

import java.util.Optional;

import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import settings.SettingsState;

import navigation.NavigationEvent;
import navigation.NavigationType;

import logging.Logger;

import signal.ClearSignal;

import app.captcha.ConnectionEvent;

import com.google.firebase.components.ComponentFactory;
import binder.StateBinder;
import binding.ActionBinder;
import binding.ActionTarget;
import binding.BoundAction;
import binding.BoundView;
import binding.TextParser;

import com.google.firebase.components.ComponentContainer;

import wrappers.AddressWrapper;

import tracking.Tracker;

import platform.PlatformEntry;

import session.SessionError;

import inputs.StatusInputItem;

import status.StatusTextItem;

import progress.ProgressValue;

import details.DetailItem;

import rows.DetailViewHolder;

import selection.SelectableItem;

public final class SwitchFunction implements Predicate, Function, TextParser, ActionBinder, BiFunction, BiPredicate, ComponentFactory, StateBinder {
    // Selects which of the shared callbacks this instance performs.
    public final int type;

    public SwitchFunction(int type) {
        this.type = type;
    }

    /**
     * Types 0 and 1 accept only code 3, and types 2, 4, 5 and 26 accept code 3 or 4; any type
     * without a case accepts only code 4. For example, with code 4 SwitchFunction(0) gives false
     * while SwitchFunction(2) gives true.
     */
    @Override
    public final boolean test(Object obj) {
        switch (this.type) {
            case 0:
            case 1:
                return SessionError.codeOf((Throwable) obj) == 3;
            case 2:
            case 4:
            case 5:
            case 26:
                int code = SessionError.codeOf((Throwable) obj);
                return code == 4 || code == 3;
            case 8:
                // Comparing references is enough because each enum constant is a single instance.
                return (ConnectionEvent) obj == ConnectionEvent.NETWORK_CONNECTION_CHANGED;
            case 9:
            case 15:
                return ((Boolean) obj).booleanValue();
            default:
                return SessionError.codeOf((Throwable) obj) == 4;
        }
    }

    /**
     * Any type without a case, including 0 and 1, which serve as predicates, maps to an empty
     * completable; types 6 and 16 both yield the clear signal.
     */
    @Override
    public final Object apply(Object obj) {
        switch (this.type) {
            case 3:
                return ((RefreshResponse) obj).payload;
            case 6:
                return ClearSignal.INSTANCE;
            case 7:
                return new AddressWrapper((Address) obj);
            case 16:
                Logger logger = Tracker.LOGGER;
                return ClearSignal.INSTANCE;
            case 17:
                List list = (List) obj;
                // Passing an empty array lets toArray allocate one of the list's exact size.
                return (PlatformEntry[]) list.toArray(new PlatformEntry[0]);
            case 21:
                // The supplier is called on every apply, so each input gets a freshly built
                // completable.
                return (CompletableSource) ((Supplier) obj).get();
            case 22:
                return new NavigationEvent(NavigationType.EXIT, null);
            case 23:
                return new NavigationEvent(NavigationType.LOGOUT_ACCOUNT, null);
            default:
                return CompletableEmpty.INSTANCE;
        }
    }

    @Override
    public final Object toText(String str) {
        // Returns the text unchanged for every type.
        return str;
    }

    @Override
    public final boolean test(Object obj, Object obj2) {
        List list = (List) obj;
        List list2 = (List) obj2;
        return CommonUtils.sameItems(list, list2, new ServiceContainer(list, list2));
    }

    @Override
    public final void pushAppId(BoundAction boundAction, ActionTarget actionTarget) {
        NeedAppIdAction needAppIdAction = (NeedAppIdAction) boundAction;
        AppIdView appIdView = (AppIdView) actionTarget;
        appIdView.appIdText.setText(String.valueOf(needAppIdAction.appId));
    }

    @Override
    public final Object create(ComponentContainer serviceRegistry) {
        return FirebaseInstallationsRegistrar.a(serviceRegistry);
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        // An empty Optional becomes a null string in the OfferEvent.
        return new OfferEvent((Map) obj, (String) ((Optional) obj2).orElse(null));
    }

    /**
     * Each type binds one kind of item to its holder; any type without a case treats the pair as a
     * selectable item and a double-text row.
     */
    @Override
    public final void bindState(Object obj, BoundView boundView) {
        switch (this.type) {
            case 10:
                TextItem textItem = (TextItem) obj;
                RecentJobViewHolder recentJobViewHolder = (RecentJobViewHolder) boundView;
                recentJobViewHolder.getTitleView().setText(textItem.primaryText);
                StatusInputItem valueInput = recentJobViewHolder.getDetailView();
                valueInput.setText(textItem.secondaryText);
                valueInput.setState(textItem.error ? SettingsState.ERROR : SettingsState.NORMAL);
                return;
            case 11:
                ExtraFieldsItem extraFieldsItem = (ExtraFieldsItem) obj;
                ExtraFieldsViewHolder extraFieldsViewHolder = (ExtraFieldsViewHolder) boundView;
                extraFieldsViewHolder.getFirstField().setText(extraFieldsItem.title);
                extraFieldsViewHolder.getSecondField().setText(extraFieldsItem.subtitle);
                extraFieldsViewHolder.getVehicleHolder().setValue(extraFieldsItem.offer);
                extraFieldsViewHolder.getThirdField().setText(extraFieldsItem.footer);
                return;
            case 13:
                ProgressItem progressItem = (ProgressItem) obj;
                ProgressRowView progressRowView = (ProgressRowView) boundView;
                // Each field of the item is read through get() at bind time, so a rebind shows the
                // current values.
                ProgressValue progressValue = (ProgressValue) progressItem.progress.get();
                progressRowView.progressItem.setProgress(progressValue);
                StatusTextItem statusItem = progressRowView.statusItem;
                statusItem.setText((String) progressItem.status.get());
                statusItem.setState((SettingsState) progressItem.state.get());
                progressRowView.captionText.setText((String) progressItem.caption.get());
                return;
            case 19:
                DetailItem detailItem = (DetailItem) obj;
                DetailViewHolder detailViewHolder = (DetailViewHolder) boundView;
                detailViewHolder.titleText.setText(detailItem.detail.title);
                detailViewHolder.descriptionText.setText(detailItem.detail.description);
                return;
            case 24:
                NamedEntry namedEntry = (NamedEntry) obj;
                ((LabelViewHolder) boundView).nameText.setText(namedEntry.name);
                return;
            default:
                SelectableItem selectableItem = (SelectableItem) obj;
                DoubleTextViewHolder doubleTextViewHolder = (DoubleTextViewHolder) boundView;
                doubleTextViewHolder.getMainTextField().setText(selectableItem.title);
                doubleTextViewHolder.getSecondaryTextField().setText(selectableItem.subtitle);
                View view = doubleTextViewHolder.itemView;
                boolean selected = selectableItem.selected;
                // Selection is set on the row view on every bind, so a reused row drops a stale
                // selection; only selected rows also post a task to the view.
                view.setSelected(selected);
                if (selected) {
                    view.post(new com.appsflyer.a_2(doubleTextViewHolder, 8));
                }
                return;
        }
    }
}
