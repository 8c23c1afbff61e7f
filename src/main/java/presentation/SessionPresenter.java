/*
 * Presenter that builds a RouteScreenComponent, applies incoming screen events to it and merges
 * its user-input streams into one action Observable. handleEvent switches on the event type's
 * ordinal to navigate to a dialog, go back, set the logged-in flag and toggle, show or hide the
 * button, show an OK dialog, or replace the company list. The loggedIn flag written by one event
 * is read by the DeliveryPredicate filters in actions(). Each toggle click is therefore mapped by
 * one of two functions depending on the state last pushed to the screen.
 */
package presentation;

import app.data.action.ActionButton;
import app.data.action.ButtonStyle;

import actions.UserAction;

import components.Component;
import components.DialogComponent;
import components.ListComponent;
import components.ValueComponent;

import app.data.maybe.SwitchFunction;

import dialogs.DialogRoute;
import dialogs.Dialogs;

import app.dispatch.ResponseHolder;

import events.ScreenEvent;
import events.ScreenEventType;

import app.util.holder.SupplierPair;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFilter;
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.List;

import mappers.EventMapper;

import mvp.Event;
import mvp.Storage;

import app.payment.ActionSupplier;

import screen.ScreenPresenter;

import app.driver.screen.FieldSelector;

import messaging.MessageSender;

public final class SessionPresenter extends ScreenPresenter {

    /**
     * Written only by the ordinal-2 event. Both toggle-click filters read it when a click arrives,
     * so click mapping follows the last event, not the toggle's own state.
     */
    public boolean loggedIn;

    @Override
    public final void handleEvent(Event tEvent) {
        ScreenEvent event = (ScreenEvent) tEvent;
        Object type = event.type;
        Component component = this.component;
        MessageSender messageSender = this.messageSender;
        // Dispatch is by ordinal, so reordering ScreenEventType constants changes which branch
        // runs. Ordinals above 5 are ignored.
        switch (((ScreenEventType) type).ordinal()) {
            case 0:
                ((RouteScreenComponent) component).navigator.navigate(new DialogRoute(messageSender.getStrings(), 1));
                return;
            case 1:
                ((RouteScreenComponent) component).navigator.back();
                return;
            case 2:
                // Unboxes event.value, so a null or non-Boolean value throws before loggedIn
                // changes.
                Boolean checked = Boolean.valueOf(((Boolean) event.value).booleanValue());
                // The flag is set alongside the toggle's checked value, keeping the click filters
                // consistent with what the toggle shows.
                loggedIn = checked.booleanValue();
                ((RouteScreenComponent) component).toggle.checked.set(checked);
                return;
            case 3:
                ((RouteScreenComponent) component).button.visible.set(Boolean.valueOf(((Boolean) event.value).booleanValue()));
                return;
            case 4:
                DialogComponent dialog = ((RouteScreenComponent) component).dialog;
                // Paired with the OK button label to form the dialog's single button.
                ActionSupplier actionSupplier = new ActionSupplier(27);

                String okText = messageSender.getStrings().okText();
                ButtonStyle buttonStyle = ButtonStyle.PRIMARY;
                SupplierPair pair = new SupplierPair(actionSupplier, new ActionButton(okText, buttonStyle));
                String message = messageSender.getStrings().messageText();
                Dialogs.show(null, message, pair, dialog);
                return;
            case 5:
                ((RouteScreenComponent) component).companyList.setItems((List) event.value);
                return;
        }
    }

    @Override
    public final Component createComponent() {
        RouteScreenComponent screen = new RouteScreenComponent(this);
        screen.routeHandler = new ValueComponent(screen, new FieldSelector(29));
        // Mode 0 casts its argument to SelectItemActivity and returns itemList.getValue().
        screen.companyList = new ListComponent(screen, new ActivityFieldFunction(0));
        return screen;
    }

    public SessionPresenter(Storage storage) {
        super(storage);
    }

    @Override
    public final Observable actions() {
        ResponseHolder holder = new ResponseHolder(this, new EventMapper(3));
        RouteScreenComponent screen = (RouteScreenComponent) component;

        // Mode 0 lets clicks through only while loggedIn is true, mapping them with
        // SwitchFunction(22). The mode-1 filter below passes the remaining clicks through
        // SwitchFunction(23), so each click reaches exactly one of the two streams.
        DeliveryPredicate iSignalPredicate = new DeliveryPredicate(this, 0);

        PublishSubject publishSubject = screen.toggle.clicks;
        // getClass() throws NullPointerException if clicks is null, failing before the filter is
        // built.
        publishSubject.getClass();
        ObservableFilter filter = new ObservableFilter(publishSubject, iSignalPredicate);
        SwitchFunction switchFunction = new SwitchFunction(22);

        holder.addStream(new ObservableMap(filter, switchFunction));

        DeliveryPredicate iSignalPredicate1 = new DeliveryPredicate(this, 1);

        PublishSubject publishSubject1 = screen.toggle.clicks;
        publishSubject1.getClass();
        ObservableFilter filter1 = new ObservableFilter(publishSubject1, iSignalPredicate1);
        SwitchFunction switchFunction1 = new SwitchFunction(23);
        holder.addStream(new ObservableMap(filter1, switchFunction1));

        holder.throttleAndAdd(screen.button, UserAction.LOGOUT_ACCOUNT);
        // Selections are mapped by mode 1, which casts each one to OfferEvent and takes its
        // Company's id, so COMPANY_SELECTED carries that id.
        holder.mapAndAdd(screen.companyList.selections, UserAction.COMPANY_SELECTED, new ActivityFieldFunction(1));
        holder.addStream(screen.dialog.results);
        return holder.toObservable();
    }
}
