package presenter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import assets.Authenticator;

import binding.BindingConfig;

import bindings.ScreenHost;
import bindings.ViewModel;

import core.Action;

import fields.PresenterContext;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

import messaging.MessageSender;

import mvp.Storage;

import app.data.action.ActionButton;
import app.data.action.ButtonStyle;
import app.data.action.ItemsView;
import app.icons.Icons;

import callback.DialogCallback;

import dialog.DialogRequest;
import dialog.Dialogs;

import java.util.Collections;
import java.util.List;
import java.util.Optional;

import localization.OrderTexts;

import logging.Logger;

import resources.AppResources;

import state.StateChange;

/**
 * The base of the presenters: each keeps the context it was built with. A screen's presenter is
 * built on its storage instead (the views' container) and builds its model then; its events()
 * are the screen's requests, and onAction shows each update the screen's flow sends back.
 */
public abstract class BasePresenter implements BindingConfig, ScreenHost {

    public final PresenterContext context;
    public final Storage storage;
    /** The number that the flow gave this presenter's screen. */
    public final int id;
    public final ViewModel model;
    public final MessageSender messageSender;
    public final Authenticator authenticator;
    /** The model, as the order screen names it. */
    public final ViewModel screenModel;
    public final AppResources appResources;
    public final Icons icons;

    protected BasePresenter(PresenterContext context) {
        this.context = context;
        this.storage = null;
        this.id = 0;
        this.model = null;
        this.messageSender = null;
        this.authenticator = null;
        this.screenModel = null;
        this.appResources = null;
        this.icons = null;
    }

    protected BasePresenter(Storage storage, int id) {
        this.context = null;
        this.storage = storage;
        this.id = id;
        Context viewContext = storage.container.getContext();
        this.messageSender = new MessageSender(viewContext);
        this.authenticator = new Authenticator(viewContext);
        this.appResources = new AppResources(viewContext.getResources());
        this.icons = new Icons(viewContext);
        this.model = createModel();
        this.screenModel = model;
    }

    /** The screen's model; by default the one createViewModel() builds. */
    public ViewModel createModel() {
        return createViewModel();
    }

    public ViewModel createViewModel() {
        throw new UnsupportedOperationException(getClass().getName() + " builds no view model");
    }

    @Override
    public Scheduler getScheduler() {
        return Schedulers.from(ContextCompat.getMainExecutor(storage.container.getContext()));
    }

    // Order screen (app.order.ui.OrderPresenter): its texts, dialogs and view.
    /** The dialogs of the screen: the one shown (current) and the ones asked for. */
    public final Dialogs dialogs = new Dialogs();
    /** Where errors that the screen meets are reported. */
    public final Logger errors = Logger.forClass(getClass());
    /** The view bound to the presenter; null while none is. */
    public Object view;

    public OrderTexts texts() {
        return new OrderTexts(appResources.resources);
    }

    public Optional<Object> attachedView() {
        return Optional.ofNullable(view);
    }

    /** The screen's requests, as the order screen names them. */
    public Observable intents() {
        return events();
    }

    /** A change of the screen's state; each screen shows its own. */
    public void onStateChanged(StateChange change) {
    }

    /**
     * Asks for a dialog of items under the key; dismissItem is the one a dismissal counts as. The
     * driver's choice comes back to onDialogItemSelected.
     */
    public void showItemsDialog(String key, int kind, String title, String message, List items, ActionButton dismissItem) {
        dialogs.show(new DialogRequest(key, kind, title, message, items, dismissItem, new DialogCallback(this, 14)));
    }

    /** A dialog with a message and one closing item. */
    public void showMessageDialog(String key, String title, String message) {
        ActionButton close = new ActionButton(appResources.strings().close(), ButtonStyle.PRIMARY);
        showItemsDialog(key, 1, title, message, Collections.singletonList(close), close);
    }

    /** The driver chose an item of the dialog under the key: that dialog is no longer shown. */
    public void onDialogItemSelected(String key, ActionButton item, ItemsView view) {
        Object current = dialogs.current;
        if (current != null && ((DialogRequest) current).key.equals(key)) {
            dialogs.current = null;
        }
    }

    // Offer screens: their requests and the updates they show.

    /** The screen's requests; none by default. */
    public Observable events() {
        return Observable.empty();
    }

    /** Shows an update that the screen's flow sends; ignored by default. */
    public void onAction(Action action) {
    }
}
