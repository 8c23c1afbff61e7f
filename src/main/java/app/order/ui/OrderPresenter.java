/*
 * Runs the order screen. It builds an OrderModel of text, image, button, panel and list components
 * and merges their taps with dialog choices into one stream of OrderAction intents. It renders
 * each OrderStateChange by its key's ordinal as component values, loading flags, visibility
 * changes or dialogs. A dialog choice comes back through onDialogItemSelected, matched by dialog
 * key and by button identity, and is pushed as an OrderEvent into actionEvents, the subject merged
 * into the intent stream, so intents() must have run first. Several shared button instances carry
 * a mutable payload that is set just before their dialog is shown and read back when one is
 * chosen.
 */
package app.order.ui;

import app.data.action.ActionButton;
import app.data.action.ButtonStyle;
import app.data.action.ItemsView;
import app.di.AppComponent;
import app.dispatch.ResponseHolder;
import app.screen.SwitchBiFunction;
import app.screen.TargetConsumer;

import callback.DialogCallback;

import B0.ComponentDefaults;

import component.ButtonComponent;
import component.ImageComponent;
import component.LayoutComponent;
import component.ListComponent;
import component.ScreenModel;
import component.TextComponent;
import component.ViewComponent;

import dialog.DialogRequest;

import model.ReportReason;
import domain.DisposalReason;
import domain.OrderStatus;
import domain.SessionSettings;

import entity.Person;
import model.WalletBalance;

import event.SessionEvent;

import format.DateFormats;

import geo.LocationConverter;

import geocoding.AddressMapper;

import image.ImageSource;

import app.action.OrderAction;
import app.action.OrderEvent;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import labels.OrderStatusLabels;

import list.SpacingDecoration;

import localization.OrderTexts;

import map.MapTarget;

import orderstate.OrderStateChange;
import orderstate.OrderStateKey;

import people.Contact;

import presenter.BasePresenter;

import pricing.ServiceRegistry;

import reasons.CancelReasonLabels;

import strings.Strings;

import screens.ActivityFieldGetter;

import state.StateChange;
import mvp.Storage;

import util.AddressLines;
import util.StringUtils;

import widget.ItemsDialog;

/**
 * The class-wide suppression covers the raw List and ArrayList use and the unchecked cast of the
 * cancel reasons in showCancelReasonsDialog.
 */
@SuppressWarnings("unchecked")
public final class OrderPresenter extends BasePresenter {
    /**
     * Taken once from the component in the constructor; onStateChanged uses it to turn each route
     * stop into title and subtitle lines for the stops list.
     */
    public final AddressMapper addressMapper;
    /**
     * These yes/no buttons are reused across the short-transfer, short-trip, call and
     * far-from-pickup dialogs. The selection handler compares items by reference, so the instances
     * placed in the dialog lists must be these same fields.
     */
    public final ActionButton primaryCallItem;
    public final ActionButton secondaryCallItem;
    public final ActionButton cancelOrderItem;
    /**
     * showCancellationFeeDialog overwrites its payload just before showing the dialog, and the
     * handler for confirmCancellationWithDriverFeeDialog casts that payload to OrderAction and
     * emits it.
     */
    public final DialogItem cancelFeeItem;
    public final ActionButton driverFeeItem;
    /**
     * The navigation buttons are only matched by identity in the selectNavigationProviderDialog
     * branch, where each one maps to one NavigationApp value.
     */
    public final ActionButton googleMapsItem;
    public final ActionButton appleMapsItem;
    public final ActionButton wazeItem;
    public final ActionButton yandexNavigatorItem;
    /**
     * Both call buttons carry an OrderAction payload, which the callDialog branch emits when
     * either is chosen. The payload is set each time before the dialog is shown, so the last
     * request decides the action.
     */
    public final DialogItem callDriverItem;
    public final DialogItem callPassengerItem;
    public final ActionButton messagePassengerItem;
    public final ActionButton farFromPickupItem;
    /**
     * showCancellationWarningDialog sets its payload to the confirm action, and the
     * CANCELLATION_WARNING_DIALOG branch emits it.
     */
    public final DialogItem cancelWarningItem;
    public final ActionButton messageItem;
    /**
     * Added as the closing entry of every cancel-reason list. It is built as a plain ActionButton,
     * so it fails the DialogItem check in the handler and choosing it emits nothing.
     */
    public final ActionButton cancelReasonItem;
    /**
     * Remains null until intents() runs. onDialogItemSelected calls onNext on it, so intents()
     * must come before any dialog choice.
     */
    public PublishSubject<OrderEvent> actionEvents;

    /**
     * Builds each dialog button once with its localized label and style, then puts fixed labels
     * and icons into the model components. Those labels are set in the constructor and are not
     * refreshed later.
     */
    public OrderPresenter(Storage storage, AppComponent component) {
        super(storage, 2);
        // The mapper comes from the dependency component's provider rather than being created
        // here.
        addressMapper = component.addressMapperProvider.get();
        Strings strings = appResources.strings();
        // mc supplies the order-specific labels, and strings supplies the shared ones such as the
        // cancel and confirm texts.
        OrderTexts mc = texts();
        primaryCallItem = new ActionButton(appResources.strings().yes(), ButtonStyle.PRIMARY);
        secondaryCallItem = new ActionButton(appResources.strings().no(), ButtonStyle.SECONDARY);
        cancelOrderItem = new ActionButton(strings.cancelOrderAction(), ButtonStyle.SECONDARY);
        cancelFeeItem = new DialogItem(strings.confirmCancellation(), ButtonStyle.PRIMARY);
        driverFeeItem = new ActionButton(strings.goBack(), ButtonStyle.SECONDARY);
        googleMapsItem = new ActionButton(mc.googleMaps(), ButtonStyle.PRIMARY);
        appleMapsItem = new ActionButton(mc.appleMaps(), ButtonStyle.PRIMARY);
        wazeItem = new ActionButton(mc.waze(), ButtonStyle.PRIMARY);
        yandexNavigatorItem = new ActionButton(mc.yandexNavigator(), ButtonStyle.PRIMARY);
        callDriverItem = new DialogItem(mc.callDriver(), ButtonStyle.PRIMARY);
        callPassengerItem = new DialogItem(mc.callPassenger(), ButtonStyle.PRIMARY);
        messagePassengerItem = new ActionButton(mc.messagePassenger(), ButtonStyle.SECONDARY);
        farFromPickupItem = new ActionButton(mc.startTripAnyway(), ButtonStyle.PRIMARY);
        cancelWarningItem = new DialogItem(strings.yesCancel(), ButtonStyle.SECONDARY);
        messageItem = new ActionButton(strings.keepOrder(), ButtonStyle.PRIMARY);
        cancelReasonItem = new ActionButton(strings.close(), ButtonStyle.SECONDARY);

        ((OrderModel) screenModel).progressOverlay.setVisible(false);
        ((OrderModel) screenModel).exitButton.setValue(icons.get("ARROW_LEFT"));
        ((OrderModel) screenModel).detailsButton.setValue(mc.details());
        ((OrderModel) screenModel).cancelButton.setValue(mc.cancelOrder());
        ((OrderModel) screenModel).integrationButton.setValue(mc.openIntegration());
        ((OrderModel) screenModel).callButton.setValue(appResources.strings().call());
        ((OrderModel) screenModel).messageButton.setValue(appResources.strings().message());
        ((OrderModel) screenModel).routeTitleText.setValue(mc.routeTitle());
        ((OrderModel) screenModel).linkedCancelButton.setValue(mc.cancelOrder());
        ((OrderModel) screenModel).linkedIntegrationButton.setValue(mc.openIntegration());
        ((OrderModel) screenModel).linkedCallButton.setValue(appResources.strings().call());
        ((OrderModel) screenModel).linkedMessageButton.setValue(appResources.strings().message());
        ((OrderModel) screenModel).emergencyButton.setValue("SOS");
        ((OrderModel) screenModel).stopsList.addDecoration(new SpacingDecoration(15));
    }

    @Override
    public final Observable intents() {
        // Each call makes a new subject. onDialogItemSelected always pushes into the current
        // field, so only the stream built by the latest call receives dialog events.
        actionEvents = PublishSubject.create();

        // Collects one stream per component, each tied to the action it stands for. The values
        // passed to its constructor are kept as they are.
        ResponseHolder responseHolder = new ResponseHolder(this, new SwitchBiFunction(12));

        OrderModel model = (OrderModel) screenModel;
        // Button taps go through throttleAndAdd, while the traffic toggle goes through
        // observeAndAdd.
        responseHolder.throttleAndAdd(model.exitButton, OrderAction.EXIT);

        ButtonComponent detailsButton = model.detailsButton;
        OrderAction orderAction = OrderAction.SWITCH_DETAILS_VIEW_MODE;
        responseHolder.throttleAndAdd(detailsButton, orderAction);

        // The details header and the details button share one action, so a tap on either one
        // switches the details view mode.
        responseHolder.throttleAndAdd(model.detailsHeader, orderAction);

        // The toggle's changes are observed as SWITCH_TRAFFIC. State key 2 then writes the
        // resulting value back into the same toggle.
        responseHolder.observeAndAdd(model.trafficToggle, OrderAction.SWITCH_TRAFFIC);
        responseHolder.throttleAndAdd(model.navigateButton, OrderAction.NAVIGATE);
        responseHolder.throttleAndAdd(model.cancelButton, OrderAction.CANCEL_ORDER);
        responseHolder.throttleAndAdd(model.integrationButton, OrderAction.OPEN_INTEGRATION);
        responseHolder.throttleAndAdd(model.swipeButton, OrderAction.CONFIRM_SWIPE_ACTION);
        responseHolder.throttleAndAdd(model.callButton, OrderAction.CALL);
        responseHolder.throttleAndAdd(model.messageButton, OrderAction.MESSAGE);
        // The linked-order buttons mirror the main cancel, integration, call and message buttons
        // but emit their LINKED action variants.
        responseHolder.throttleAndAdd(model.linkedCancelButton, OrderAction.CANCEL_LINKED_ORDER);
        responseHolder.throttleAndAdd(model.linkedIntegrationButton, OrderAction.OPEN_LINKED_INTEGRATION);
        responseHolder.throttleAndAdd(model.linkedCallButton, OrderAction.CALL_LINKED);
        responseHolder.throttleAndAdd(model.linkedMessageButton, OrderAction.MESSAGE_LINKED);
        responseHolder.throttleAndAdd(model.emergencyButton, OrderAction.CALL_EMERGENCY);

        // Adding the subject last merges the events raised by dialog choices into the same stream
        // as the button taps.
        responseHolder.addStream(actionEvents);

        // The caller receives one Observable that combines every registered component stream and
        // the dialog event subject.
        return responseHolder.toObservable();
    }

    @Override
    public final ScreenModel createModel() {
        // Each component is bound through an accessor object; the numeric arguments are passed as
        // they are. The fields set here are the ones the constructor, intents() and onStateChanged
        // later cast from screenModel.
        OrderModel model = new OrderModel(this);
        model.summaryPanel = new ViewComponent(model, new ActivityFieldGetter(10));
        model.detailsHeader = new ButtonComponent(model, new ActivityFieldGetter(12));
        model.noteText = new TextComponent(model, new ActivityFieldGetter(24));
        model.cancelButton = new ButtonComponent(model, new ModelAction(5));
        model.integrationButton = new ButtonComponent(model, new ModelAction(6));
        model.contactCallText = new TextComponent(model, new ModelAction(7));
        model.paymentPanel = new ViewComponent(model, new ModelAction(8));
        model.statusImage = new ImageComponent(model, new ModelAction(9));
        model.contactStatusText = new TextComponent(model, new ModelAction(10));
        model.cancelPanel = new ViewComponent(model, new ModelAction(11));
        model.contactNameText = new TextComponent(model, new ActivityFieldGetter(21));
        model.contactPhoto = new ImageComponent(model, new ModelAction(2));
        model.callButton = new ButtonComponent(model, new ModelAction(12));
        model.messageButton = new ButtonComponent(model, new ModelAction(13));
        model.detailsPanel = new ViewComponent(model, new ModelAction(14));
        model.contactStatusBadge = new TextComponent(model, new ModelAction(15));
        model.linkedPanel = new ViewComponent(model, new ModelAction(16));
        model.routeTitleText = new TextComponent(model, new ModelAction(17));
        model.stopsList = new ListComponent(model, new ModelAction(18));
        model.arrivalTimeText = new TextComponent(model, new ActivityFieldGetter(11));
        model.linkedCancelButton = new ButtonComponent(model, new ActivityFieldGetter(13));
        model.linkedIntegrationButton = new ButtonComponent(model, new ActivityFieldGetter(14));
        model.linkedHeaderPanel = new ViewComponent(model, new ActivityFieldGetter(15));
        model.linkedNameText = new TextComponent(model, new ActivityFieldGetter(16));
        model.linkedPhoto = new ImageComponent(model, new ActivityFieldGetter(17));
        model.linkedCallButton = new ButtonComponent(model, new ActivityFieldGetter(18));
        model.linkedMessageButton = new ButtonComponent(model, new ActivityFieldGetter(19));
        model.linkedDetailsPanel = new ViewComponent(model, new ActivityFieldGetter(20));
        model.linkedStatusText = new TextComponent(model, new ActivityFieldGetter(22));
        model.cancelProgressPanel = new ViewComponent(model, new ActivityFieldGetter(23));
        model.navigateButton = new ButtonComponent(model, new ActivityFieldGetter(25));
        // The two toggles are made through the model's bindToggle helper rather than a component
        // constructor.
        model.trafficToggle = model.bindToggle(new ActivityFieldGetter(26));
        model.swipeButton = new ButtonComponent(model, new ActivityFieldGetter(27));
        model.swipeToggle = model.bindToggle(new ActivityFieldGetter(28));
        model.emergencyButton = new ButtonComponent(model, new ActivityFieldGetter(29));
        // servicePanel is given the same cancelProgressPanel instance whose loading flag state key
        // 10 sets, together with four extra components built in place.
        model.servicePanel = new ServiceRegistry(
            model.cancelProgressPanel,
            new TextComponent(model, new ModelAction(0)),
            new LayoutComponent(model, new ModelAction(1)),
            new LayoutComponent(model, new ModelAction(3)),
            new TextComponent(model, new ModelAction(4)),
            1
        );
        // The emergency button starts hidden. This class changes only its loading flag, under
        // state key 7.
        model.emergencyButton.setVisible(false);
        return model;
    }

    @Override
    public final void onStateChanged(StateChange change) {
        // Kept in a local so that state key 16 can map each stop address.
        AddressMapper mapper = this.addressMapper;
        StateChange stateChange = (OrderStateChange) change;
        // state keys are dispatched by their position in OrderStateKey
        switch (((OrderStateKey) stateChange.key).ordinal()) {
            // Passes the map target to the attached view when one is present. With no view
            // attached nothing happens and the target is dropped.
            case 0: {
                MapTarget target = (MapTarget) stateChange.value;
                attachedView().map(new ModelAction(19)).ifPresent(new TargetConsumer(target, 6));
                return;
            }
            // A blocking-progress flag. true shows the overlay's loading state and disables exit,
            // cancel and linked cancel; false enables them again. Unboxing the value means a null
            // value would throw here.
            case 1: {
                Boolean toggle = (Boolean) stateChange.value;
                boolean isToggled = toggle;
                OrderModel model = (OrderModel) screenModel;
                model.progressOverlay.loading.set(toggle);
                boolean enabled = !isToggled;
                model.exitButton.setEnabled(enabled);
                model.cancelButton.setEnabled(enabled);
                model.linkedCancelButton.setEnabled(enabled);
                return;
            }
            // Keys 2 through 5 and 7 through 9 each write one Boolean to one component, either its
            // value or its loading flag.
            case 2:
                ((OrderModel) screenModel).trafficToggle.setValue((Boolean) stateChange.value);
                return;
            case 3:
                ((OrderModel) screenModel).summaryPanel.loading.set((Boolean) stateChange.value);
                return;
            case 4:
                ((OrderModel) screenModel).detailsPanel.loading.set((Boolean) stateChange.value);
                return;
            case 5:
                ((OrderModel) screenModel).linkedDetailsPanel.loading.set((Boolean) stateChange.value);
                return;
            // Formats the order status with OrderStatusLabels and the current texts before showing
            // it.
            case 6:
                ((OrderModel) screenModel).statusText.setValue(OrderStatusLabels.format((OrderStatus) stateChange.value, texts()));
                return;
            case 7:
                ((OrderModel) screenModel).emergencyButton.loading.set((Boolean) stateChange.value);
                return;
            case 8:
                ((OrderModel) screenModel).navigateButton.loading.set((Boolean) stateChange.value);
                return;
            case 9:
                ((OrderModel) screenModel).paymentPanel.loading.set((Boolean) stateChange.value);
                return;
            // One cancellation-progress flag drives three components at once: the cancel button,
            // the cancel panel and the cancel progress panel.
            case 10: {
                Boolean triggered = (Boolean) stateChange.value;
                OrderModel model = (OrderModel) screenModel;
                model.cancelButton.loading.set(triggered);
                model.cancelPanel.loading.set(triggered);
                model.cancelProgressPanel.loading.set(triggered);
                return;
            }
            case 11:
                ((OrderModel) screenModel).detailsHeader.loading.set((Boolean) stateChange.value);
                return;
            case 12:
                ((OrderModel) screenModel).integrationButton.loading.set((Boolean) stateChange.value);
                return;
            // The linked-order version of key 10. It sets the loading flag of the linked header,
            // the linked cancel button and the linked panel.
            case 13: {
                Boolean triggered = (Boolean) stateChange.value;
                OrderModel model = (OrderModel) screenModel;
                model.linkedHeaderPanel.loading.set(triggered);
                model.linkedCancelButton.loading.set(triggered);
                model.linkedPanel.loading.set(triggered);
                return;
            }
            case 14:
                ((OrderModel) screenModel).linkedIntegrationButton.loading.set((Boolean) stateChange.value);
                return;
            // Renders the main contact: name, photo, status text and badge, call label, and
            // whether the call and message buttons show.
            case 15: {
                SessionEvent message = (SessionEvent) stateChange.value;
                Contact order = message.contact;
                Person driver = order.person();
                String linkedOrderId;
                // A contact with no person gives a null name. The name text is then hidden, and
                // the call label is built from an empty string.
                if (driver == null) {
                    linkedOrderId = null;
                } else {
                    linkedOrderId = driver.name;
                }
                String linkedOrderStatus = message.statusText();

                // A non-empty status text shows the badge and also sets the status image. With an
                // empty or null status the image keeps whatever it had before.
                boolean isDriverInWebLinkedOrUrgentPhase = StringUtils.isNotEmpty(linkedOrderStatus);
                OrderModel model = (OrderModel) screenModel;
                model.contactStatusBadge.setVisible(isDriverInWebLinkedOrUrgentPhase);

                if (isDriverInWebLinkedOrUrgentPhase) {
                    Person lead = order.person();
                    // With no person, fromUrl receives null, which also holds for the contact
                    // photo below.
                    ImageSource leadPhoto = ImageSource.fromUrl(lead == null ? null : lead.photoUrl);
                    ImageComponent statusImage = model.statusImage;
                    statusImage.setValue(leadPhoto);
                    statusImage.setEnabled(false);
                }

                model.contactStatusText.setValue(linkedOrderStatus);
                model.contactStatusBadge.setValue(linkedOrderStatus);

                TextComponent nameText = model.contactNameText;
                nameText.setValue(linkedOrderId);
                nameText.setVisible(StringUtils.isNotEmpty(linkedOrderId));

                Person topDriver = order.person();
                ImageSource topDriverPhoto = ImageSource.fromUrl(topDriver != null ? topDriver.photoUrl : null);
                ImageComponent contactPhoto = model.contactPhoto;
                contactPhoto.setValue(topDriverPhoto);
                contactPhoto.setEnabled(false);

                String topDriverDisplayString = texts().callContact(linkedOrderId == null ? "" : linkedOrderId);
                model.contactCallText.setValue(topDriverDisplayString);

                // The call button shows only when the phone number is non-empty.
                String callableDriverNum = order.phone();
                model.callButton.setVisible(StringUtils.isNotEmpty(callableDriverNum));

                // The message button shows when there is a phone number, or when there is none but
                // the settings are non-null with messagingEnabled. For example, with no phone and
                // null settings it stays hidden.
                boolean isMsgVisible = false;
                if (!StringUtils.isNotEmpty(callableDriverNum)) {
                    SessionSettings adjustment = message.settings();
                    if (adjustment != null && adjustment.messagingEnabled) {
                        isMsgVisible = true;
                    }
                } else {
                    isMsgVisible = true;
                }

                model.messageButton.setVisible(isMsgVisible);
                return;
            }
            // Renders the route and the linked contact. A null update leaves every component
            // unchanged.
            case 16: {
                SessionEvent update = (SessionEvent) stateChange.value;
                if (update != null) {
                    Long duration = update.arrivalTime();
                    OrderModel model = (OrderModel) screenModel;
                    DateFormats dateFormats = appResources.dates();
                    // A null arrival time still formats 0L so the value is never null, and the
                    // text is then hidden.
                    long millis = duration != null ? duration.longValue() : 0L;
                    model.arrivalTimeText.setValue(dateFormats.time.format(Long.valueOf(millis)));
                    model.arrivalTimeText.setVisible(duration != null);
                    // Builds one StopItem per stop by position. With stopCount 3 the items are
                    // pickup from stop(0), middle from stop(1), and final from destination(). With
                    // stopCount 1 only the pickup is built and destination() is never read.
                    ArrayList stops = new ArrayList<>();
                    int stopCount = update.stopCount();
                    for (int i = 0; i < stopCount; i++) {
                        AddressLines address;
                        String type;
                        if (i == 0) {
                            address = mapper.map(update.stop(i));
                            type = "PICKUP_LOCATION";
                        } else if (i == stopCount - 1) {
                            // The last stop is taken from destination() through LocationConverter,
                            // not from stop(i).
                            address = mapper.map(LocationConverter.convert(update.destination(), null));
                            type = "FINAL_DROPOFF_LOCATION";
                        } else {
                            address = mapper.map(update.stop(i));
                            type = "MIDDLE_DROPOFF_LOCATION";
                        }
                        StopItem stop = new StopItem(type, address.title, address.subtitle);
                        stops.add(stop);
                    }
                    model.stopsList.setItems(stops);

                    // The linked contact follows the same name, status, photo, call and message
                    // rules as key 15, but writes to the linked components.
                    Contact contact = update.contact;
                    Person linked = contact.person();
                    String linkedName;
                    if (linked == null) {
                        linkedName = null;
                    } else {
                        linkedName = linked.name;
                    }
                    String linkedStatus = update.statusText();

                    boolean visible = StringUtils.isNotEmpty(linkedStatus);
                    TextComponent linkedStatusText = model.linkedStatusText;
                    linkedStatusText.setVisible(visible);
                    linkedStatusText.setValue(linkedStatus);
                    TextComponent linkedNameText = model.linkedNameText;
                    linkedNameText.setValue(linkedName);
                    linkedNameText.setVisible(StringUtils.isNotEmpty(linkedName));
                    Person linkDriver = contact.person();
                    ImageSource linkDriverPhoto = ImageSource.fromUrl(linkDriver != null ? linkDriver.photoUrl : null);
                    ImageComponent linkedPhoto = model.linkedPhoto;
                    linkedPhoto.setValue(linkDriverPhoto);
                    linkedPhoto.setEnabled(false);

                    String phone = contact.phone();
                    model.linkedCallButton.setVisible(StringUtils.isNotEmpty(phone));
                    // As in key 15, a missing phone still shows the message button if settings are
                    // non-null and messagingEnabled.
                    boolean enabled = false;
                    if (!StringUtils.isNotEmpty(phone)) {
                        SessionSettings settings = update.settings();
                        if (settings != null && settings.messagingEnabled) {
                            enabled = true;
                        }
                    } else {
                        enabled = true;
                    }

                    model.linkedMessageButton.setVisible(enabled);
                }
                return;
            }
            case 17:
                ((OrderModel) screenModel).contactCallText.loading.set((Boolean) stateChange.value);
                return;
            case 18:
                ((OrderModel) screenModel).swipeButton.locked.set((Boolean) stateChange.value);
                return;
            case 19:
                ((OrderModel) screenModel).swipeToggle.setValue((Boolean) stateChange.value);
                return;
            case 20:
                ((OrderModel) screenModel).swipeButton.setValue((String) stateChange.value);
                return;
            // Only null hides the note, so an empty string keeps the note text visible.
            case 21: {
                String note = (String) stateChange.value;
                OrderModel model = (OrderModel) screenModel;
                model.noteText.setValue(note);
                model.noteText.setVisible(note != null);
                return;
            }
            // When a dialog is current, its view is dismissed if it has one and dialogs.current is
            // cleared. When no dialog is current this does nothing.
            case 22: {
                // dismiss the currently shown dialog
                DialogRequest current = (DialogRequest) dialogs.current;
                if (current != null) {
                    String currentKey = current.key;
                    if (currentKey.equals(currentKey)) {
                        ItemsView dialogView = ((DialogRequest) dialogs.current).view;
                        if (dialogView != null) {
                            ((ItemsDialog) dialogView).dismiss();
                        }
                        dialogs.current = null;
                        return;
                    }
                }
                return;
            }
            // Keys 23 and 24 show yes/no dialogs; onDialogItemSelected turns the choice into a
            // CONFIRM_SHORT_TRANSFER or CONFIRM_SHORT_TRIP event carrying a Boolean.
            case 23:
                showItemsDialog("shortTransferDialog", 1,
                        texts().shortTransferTitle(), texts().shortTransferMessage(),
                        Arrays.asList(new ActionButton[]{primaryCallItem, secondaryCallItem}), secondaryCallItem);
                return;
            case 24:
                showItemsDialog("shortTripDialog", 1,
                        texts().shortTripTitle(), texts().shortTripMessage(),
                        Arrays.asList(new ActionButton[]{primaryCallItem, secondaryCallItem}), secondaryCallItem);
                return;
            // Keys 25 and 26 share one fee dialog and differ only in the action stored in
            // cancelFeeItem's payload.
            case 25:
                showCancellationFeeDialog((WalletBalance) stateChange.value, OrderAction.CONFIRM_CANCELLATION_WITH_FEE);
                return;
            case 26:
                showCancellationFeeDialog((WalletBalance) stateChange.value, OrderAction.CONFIRM_LINKED_CANCELLATION_WITH_FEE);
                return;
            // The start-anyway button emits START_TRIP; the no button emits nothing.
            case 27: {
                OrderTexts texts = texts();
                showItemsDialog("farFromPickupDialog", 1,
                        texts.farFromPickupTitle(), texts.farFromPickupMessage(),
                        Arrays.asList(new ActionButton[]{this.farFromPickupItem, secondaryCallItem}), secondaryCallItem);
                return;
            }
            // Keys 28 and 30 reuse the driver call dialog and differ only in the call action set
            // into its payload.
            case 28:
                showCallDialog(OrderAction.MAKE_CALL);
                return;
            // Reuses the callDialog key with the passenger button. The callDialog branch matches
            // only the two call buttons, so choosing the message button emits nothing.
            case 29: {
                DialogItem callPassenger = this.callPassengerItem;
                callPassenger.payload = OrderAction.MAKE_CALL;
                OrderTexts texts = texts();
                ActionButton dismissItem = this.messagePassengerItem;
                showItemsDialog("callDialog", 2,
                        texts.callOptionsTitle(), texts.callOptionsMessage(),
                        Arrays.asList(new ActionButton[]{callPassenger, dismissItem}), dismissItem);
                return;
            }
            case 30:
                showCallDialog(OrderAction.MAKE_LINKED_CALL);
                return;
            // The navigation chooser is shown with a null title, message and item list, plus a
            // callback; the choice is matched against the four navigation buttons in
            // onDialogItemSelected.
            case 31: {
                DialogCallback onSelect = new DialogCallback(this, 14);
                dialogs.show(new DialogRequest("selectNavigationProviderDialog", 0, null, null, null, null, onSelect));
                return;
            }
            // Keys 32 and 33 list the given reasons, and each reason button carries a complete
            // OrderEvent for the chosen action.
            case 32:
                showCancelReasonsDialog((List) stateChange.value, OrderAction.CANCEL_ORDER_WITH_REASON);
                return;
            case 33:
                showCancelReasonsDialog((List) stateChange.value, OrderAction.CANCEL_LINKED_ORDER_WITH_REASON);
                return;
            // Keys 34 and 35 show the same warning and differ only in the confirm action stored in
            // cancelWarningItem.
            case 34:
                showCancellationWarningDialog(OrderAction.CONFIRM_CANCEL_ORDER);
                return;
            case 35:
                showCancellationWarningDialog(OrderAction.CONFIRM_CANCEL_LINKED_ORDER);
                return;
            // Keys 36 and 40 show plain message dialogs that have no title.
            case 36:
                showMessageDialog("orderStatusUpdateFailedDialog", null, texts().orderStatusUpdateFailed());
                return;
            // First closes any current dialog, as key 22 does, then shows why the linked order
            // ended. This value must be non-null, since fee and status are read from it.
            case 37: {
                SessionEvent fee = (SessionEvent) stateChange.value;
                DialogRequest current = (DialogRequest) dialogs.current;
                if (current != null) {
                    String currentKey = current.key;
                    if (currentKey.equals(currentKey)) {
                        ItemsView dialogView = ((DialogRequest) dialogs.current).view;
                        if (dialogView != null) {
                            ((ItemsDialog) dialogView).dismiss();
                        }
                        dialogs.current = null;
                    }
                }

                OrderStatus status = fee.status();
                WalletBalance passengerCancellationFee = fee.passengerCancellationFee();
                WalletBalance driverCancellationFee = fee.driverCancellationFee();

                String msg;
                // A positive passenger fee takes priority over a driver fee. For example, a
                // passenger amount of 0 with a driver amount of 500 selects the driver-fee text
                // holding the formatted 500 balance.
                if (passengerCancellationFee != null && passengerCancellationFee.amount > 0L) {
                    String formattedFee = appResources.money().format(passengerCancellationFee);
                    msg = texts().linkedCanceledWithPassengerFee(formattedFee);
                } else if (driverCancellationFee != null && driverCancellationFee.amount > 0L) {
                    String formattedFee = appResources.money().format(driverCancellationFee);
                    msg = texts().linkedCanceledWithDriverFee(formattedFee);
                } else {
                    // With no positive fee the message depends on the status ordinal: 0 gives
                    // canceled, 4 gives expired and 5 gives rejected.
                    int s = status.ordinal();
                    if (s == 0) {
                        msg = texts().linkedOrderCanceled();
                    } else if (s == 4) {
                        msg = texts().linkedOrderExpired();
                    } else if (s == 5) {
                        msg = texts().linkedOrderRejected();
                    } else {
                        // Any other status falls back to its toString text and reports an
                        // IllegalStateException to errors, and the dialog is still shown.
                        msg = status.toString();
                        errors.report(new IllegalStateException(ComponentDefaults.concat("Order cancellation dialog shown with not localized status state: ", msg)));
                    }
                }
                showMessageDialog("linkedOrderCanceledDialog", texts().linkedOrderCanceledTitle(), msg);
                return;
            }
            // Ordinal 0 gives the removed text and ordinal 1 the reassigned text; any other reason
            // shows its toString text.
            case 38: {
                DisposalReason reason = (DisposalReason) stateChange.value;
                int reasonOrdinal = reason.ordinal();
                String msg = reasonOrdinal != 0
                        ? reasonOrdinal != 1 ? reason.toString() : texts().linkedOrderReassigned()
                        : texts().linkedOrderRemoved();
                showMessageDialog("linkedOrderDisposedDialog", texts().linkedOrderDisposedTitle(), msg);
                return;
            }
            // Formats the charged balance with the money formatter inside the passenger-charged
            // message.
            case 39:
                showMessageDialog("linkedPassengerChargedForCancellationFeeDialog", texts().linkedOrderCanceledTitle(),
                        texts().passengerChargedMessage(appResources.money().format((WalletBalance) stateChange.value)));
                return;
            case 40:
                showMessageDialog("CANCELLATION_ERROR_DIALOG", null, appResources.strings().cancellationFailed());
                return;
            // Any key not listed here is ignored.
            default:
                return;
        }
    }

    /**
     * The base handling runs first. Then the dialog key selects which OrderEvent, if any, is
     * pushed into actionEvents, mostly by comparing the chosen item with the field instances.
     */
    @Override
    public final void onDialogItemSelected(String key, ActionButton item, ItemsView view) {
        super.onDialogItemSelected(key, item, view);
        switch (key) {
            case "CONFIRM_CANCELLATION_DIALOG":
                // Reason buttons are DialogItems carrying a ready-made OrderEvent. The close
                // button is a plain ActionButton, so choosing it emits nothing; a DialogItem with
                // a null payload is also skipped.
                if (item instanceof DialogItem) {
                    DialogItem dialog = (DialogItem) item;
                    OrderEvent event = (OrderEvent) dialog.payload;
                    if (event != null) {
                        actionEvents.onNext(event);
                    }
                }
                break;

            // An item that matches none of the four navigation buttons leaves app null, and
            // nothing is emitted.
            case "selectNavigationProviderDialog":
                NavigationApp app = null;
                if (item == googleMapsItem) {
                    app = NavigationApp.GOOGLE_MAPS;
                } else if (item == appleMapsItem) {
                    app = NavigationApp.APPLE_MAPS;
                } else if (item == wazeItem) {
                    app = NavigationApp.WAZE;
                } else if (item == yandexNavigatorItem) {
                    app = NavigationApp.YANDEX_NAVIGATOR;
                }
                if (app != null) {
                    actionEvents.onNext(new OrderEvent(OrderAction.NAVIGATE_WITH, app));
                }
                break;

            // Both call buttons emit the OrderAction stored in their payload, with no data
            // attached.
            case "callDialog":
                if (item == callDriverItem || item == callPassengerItem) {
                    DialogItem dialogItem = (DialogItem) item;
                    actionEvents.onNext(new OrderEvent((OrderAction) dialogItem.payload, null));
                }
                break;

            // Any item other than the yes button counts as false, so the no button emits
            // CONFIRM_SHORT_TRIP with false rather than nothing.
            case "shortTripDialog":
                boolean confirm = item == primaryCallItem;
                actionEvents.onNext(new OrderEvent(OrderAction.CONFIRM_SHORT_TRIP, confirm));
                break;

            case "shortTransferDialog":
                boolean confirm0 = item == primaryCallItem;
                actionEvents.onNext(new OrderEvent(OrderAction.CONFIRM_SHORT_TRANSFER, confirm0));
                break;

            // Only the confirm button emits its stored action; the keep-order button emits
            // nothing.
            case "CANCELLATION_WARNING_DIALOG":
                if (item == cancelWarningItem) {
                    DialogItem dialogItem = cancelWarningItem;
                    actionEvents.onNext(new OrderEvent((OrderAction) dialogItem.payload, null));
                }
                break;

            // Only the confirm button emits its stored action; the back button emits nothing.
            case "confirmCancellationWithDriverFeeDialog":
                if (item == cancelFeeItem) {
                    DialogItem dialogItem = cancelFeeItem;
                    actionEvents.onNext(new OrderEvent((OrderAction) dialogItem.payload, null));
                }
                break;

            case "farFromPickupDialog":
                if (item == farFromPickupItem) {
                    actionEvents.onNext(new OrderEvent(OrderAction.START_TRIP, null));
                }
                break;

            // The three acknowledgement dialogs emit their event whatever item is chosen.
            case "linkedOrderDisposedDialog":
                actionEvents.onNext(new OrderEvent(OrderAction.ACKNOWLEDGE_LINKED_ORDER_DISPOSED, null));
                break;

            case "linkedOrderCanceledDialog":
                actionEvents.onNext(new OrderEvent(OrderAction.ACKNOWLEDGE_LINKED_ORDER_CANCELED, null));
                break;

            case "linkedPassengerChargedForCancellationFeeDialog":
                actionEvents.onNext(new OrderEvent(OrderAction.ACKNOWLEDGE_LINKED_CUSTOMER_PASSENGER, null));
                break;

            default:
                break;
        }
    }

    /**
     * Builds one DialogItem per reason, labeled through CancelReasonLabels and carrying an
     * OrderEvent of the given action and that reason. An empty list gives a dialog with only the
     * close button. Each item in statuses must be a ReportReason, or the loop's cast throws.
     */
    public final void showCancelReasonsDialog(List statuses, OrderAction cancelAction) {
        ArrayList<ActionButton> items = new ArrayList<>();
        Strings strings = appResources.strings();
        for (ReportReason status : (List<ReportReason>) statuses) {
            String statusName = CancelReasonLabels.label(status, null, strings);
            DialogItem dialogItem = new DialogItem(statusName, ButtonStyle.PRIMARY);
            dialogItem.payload = new OrderEvent(cancelAction, status);
            items.add(dialogItem);
        }
        // The shared close button always comes last and is also passed as the final argument.
        items.add(cancelReasonItem);

        showItemsDialog("CONFIRM_CANCELLATION_DIALOG", 2,
                texts().cancelReasonTitle(), null,
                items, cancelReasonItem);
    }

    /**
     * Writes the action into the shared driver call button before showing it. Since that button is
     * a single instance, a later call to this method changes what an open dialog emits.
     */
    public final void showCallDialog(OrderAction callAction) {
        callDriverItem.payload = callAction;
        showItemsDialog("callDialog", 1,
                texts().callTitle(), texts().callMessage(),
                Arrays.asList(new ActionButton[]{callDriverItem, secondaryCallItem}), secondaryCallItem);
    }

    /**
     * The confirm button's payload carries the action; the warning list is copied into an
     * ArrayList before it is handed on.
     */
    public final void showCancellationWarningDialog(OrderAction confirmAction) {
        cancelWarningItem.payload = confirmAction;
        showItemsDialog("CANCELLATION_WARNING_DIALOG", 2,
                appResources.strings().cancelOrderQuestion(), texts().cancellationWarning(),
                new ArrayList<ActionButton>(Arrays.asList(new ActionButton[]{cancelWarningItem, messageItem})), messageItem);
    }

    /**
     * Formats the balance into the warning text and stores the confirm action in cancelFeeItem,
     * which the confirmCancellationWithDriverFeeDialog branch emits when chosen.
     */
    public final void showCancellationFeeDialog(WalletBalance balance, OrderAction confirmAction) {
        String passengerFeeText = appResources.money().format(balance);
        cancelFeeItem.payload = confirmAction;
        showItemsDialog("confirmCancellationWithDriverFeeDialog", 1,
                null,
                appResources.strings().cancellationFeeWarning(passengerFeeText),
                Arrays.asList(new ActionButton[]{cancelFeeItem, driverFeeItem}), driverFeeItem);
    }

}
