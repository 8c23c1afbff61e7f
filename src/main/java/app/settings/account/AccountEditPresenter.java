/*
 * Drives the account editing screen. It builds the screen's fields, turns their taps, text changes
 * and submits into one merged event stream, and draws incoming state changes back onto those
 * fields. createEventStream, handleAction and applyChange all cast the inherited component field
 * to ScreenComponent, the type that createViewModel builds. handleAction receives each
 * AccountChange and handles custom license commands itself. It gates email and phone availability
 * on the stored consent flag and passes everything else to applyChange. applyChange dispatches on
 * the change type's ordinal to set text, errors, visibility or enabled state, or to show a dialog.
 */
package app.settings.account;

import labels.LabelFormatter;

import app.dispatch.ResponseHolder;

import changes.AccountChangeType;
import changes.FieldChange;
import changes.NameChange;
import changes.AccountChange;

import fields.FieldKind;
import fields.FieldValue;

import sheets.ActionSpec;
import sheets.ActionListBuilder;
import sheets.ActionList;

import presenter.PresenterBase;
import presenter.ProgressEvent;
import presenter.ProgressListener;

import scheduledjobs.OfferFunctions;

import custom.CustomCommand;
import custom.CustomEvent;

import app.bridge.CombinerFactory;

import app.wiring.ClearFieldTask;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFilter;
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap;

import common.PhoneRegion;

import app.custom.CustomEventType;

import model.ServiceContainer;
import model.ScreenModel;
import model.ButtonField;
import model.DialogHost;
import model.ImageField;
import model.CodeField;
import model.ImagePickerField;
import model.ContentField;

import app.wiring.ScreenComponent;
import app.wiring.ValueMapper;
import app.form.ViewFieldSelector;
import app.payment.ActionSupplier;
import app.util.holder.SupplierPair;
import app.data.action.ActionButton;
import app.data.action.ButtonStyle;
import app.dialogs.DialogSupplier;
import alerts.ErrorDialogs;
import alerts.ProgressMessage;
import errors.ErrorTexts;
import failures.AppError;
import messaging.Texts;
import core.Event;
import core.Storage;
import app.view.ViewEventType;
import app.flow.Flow;
import app.profileview.AccountView;

public final class AccountEditPresenter extends PresenterBase {
    /**
     * Set only by custom command 1 in handleAction. While it is false, every change of type 7 or 8
     * is forwarded as "not enabled", whatever its own payload says.
     */
    public boolean consentGiven;
    /** The driver's account form, set up before the presenter is attached to its flow. */
    public final AccountView view = new AccountView(this);
    /** Whether the driver may change the account form; attach applies it to the form's inputs. */
    public boolean editable;
    /** The flow that the presenter is attached to; null before attach. */
    public Flow flow;

    public AccountEditPresenter(Storage storage) {
        super(storage);
    }

    /** Attaches the presenter to its flow once its form is set up: the form takes editable, and the presenter starts. */
    public void attach(Flow flow) {
        this.flow = flow;
        view.setEditable(editable);
        start();
    }

    /**
     * Builds two holders: one for the main form with CombinerFactory(2) and one for the license
     * input with CombinerFactory(14), then merges them. Each text input is wired twice, once for
     * edits with a ClearFieldTask and once for submits, which are filtered and then mapped by a
     * pair of OfferFunctions.
     */
    @Override
    public Observable createEventStream() {
        ResponseHolder holder = new ResponseHolder(this, new CombinerFactory(2));

        ScreenComponent screen = (ScreenComponent) component;

        holder.throttleAndAdd(screen.exitButton, ViewEventType.EXIT);
        holder.throttleAndAdd(screen.saveButton, ViewEventType.SAVE);
        // The avatar image and the primary button both emit EDIT_AVATAR, so tapping either one
        // starts the same avatar edit.
        holder.throttleAndAdd(screen.toolbar, ViewEventType.EDIT_AVATAR);
        holder.throttleAndAdd(screen.primaryButton, ViewEventType.EDIT_AVATAR);
        // Name input edits. Its ClearFieldTask index is 3, while the other text inputs use 0
        // (national number), 1 (email), 2 (emergency number) and 4 (license).
        holder.observeWithAction(screen.subtitleLabel, ViewEventType.NAME_CHANGED, new ClearFieldTask(this, 3));
        // Only the name submits that pass OfferFunctions(16) reach the stream, after
        // OfferFunctions(17) has mapped them. The number, email and emergency inputs below follow
        // the same filter-then-map pattern with the next pairs.
        ObservableFilter nameFilter = new ObservableFilter<>(screen.subtitleLabel.submits, new OfferFunctions(16));
        holder.addStream(new ObservableMap<>(nameFilter, new OfferFunctions(17)));
        holder.throttleAndAdd(screen.secondaryButton, ViewEventType.SELECT_REGION);
        holder.observeWithAction(screen.titleLabel, ViewEventType.NATIONAL_NUMBER_CHANGED, new ClearFieldTask(this, 0));
        ObservableFilter numberFilter = new ObservableFilter<>(screen.titleLabel.submits, new OfferFunctions(18));
        holder.addStream(new ObservableMap<>(numberFilter, new OfferFunctions(19)));
        holder.observeWithAction(screen.footerLabel, ViewEventType.EMAIL_CHANGED, new ClearFieldTask(this, 1));
        ObservableFilter emailFilter = new ObservableFilter<>(screen.footerLabel.submits, new OfferFunctions(20));
        holder.addStream(new ObservableMap<>(emailFilter, new OfferFunctions(21)));
        holder.throttleAndAdd(screen.iconView, ViewEventType.SELECT_EMERGENCY_REGION);
        holder.observeWithAction(screen.statusLabel, ViewEventType.EMERGENCY_NATIONAL_NUMBER_CHANGED, new ClearFieldTask(this, 2));
        ObservableFilter emergencyFilter = new ObservableFilter<>(screen.statusLabel.submits, new OfferFunctions(22));
        holder.addStream(new ObservableMap<>(emergencyFilter, new OfferFunctions(23)));
        holder.throttleAndAdd(screen.leftIcon, ViewEventType.DELETE_ACCOUNT);
        holder.throttleAndAdd(screen.rightIcon, ViewEventType.LOGOUT_REQUESTED);
        // Images from the picker field become SET_IMAGE events through ValueMapper(10).
        holder.mapAndAdd(screen.progressView.images, ViewEventType.SET_IMAGE, new ValueMapper(10));
        // Dialog results from the actions host join the stream as they are, with no event type
        // attached here.
        holder.addStream(screen.actions.results);

        Observable eventObservable = holder.toObservable();

        // License input events use CustomEventType rather than ViewEventType and are collected in
        // a holder of their own.
        ResponseHolder licenseHolder = new ResponseHolder(this, new CombinerFactory(14));

        licenseHolder.observeWithAction(screen.licenseView, CustomEventType.LICENSE_CHANGED, new ClearFieldTask(this, 4));

        // merge emits items from both sources as they arrive, so license events have no fixed
        // order relative to form events.
        return Observable.merge(eventObservable, licenseHolder.toObservable());
    }

    /**
     * Creates every field of the screen, each bound through a ValueMapper or a ViewFieldSelector,
     * and returns the component the other methods later read.
     */
    @Override
    public ScreenModel createViewModel() {
        ScreenComponent screen = new ScreenComponent(this);

        screen.licenseView = screen.createInput(new ViewFieldSelector(24));

        screen.content = new ContentField(screen, new ValueMapper(7));
        screen.toolbar = new ImageField(screen, new ValueMapper(8));
        screen.primaryButton = new ButtonField(screen, new ValueMapper(9));
        screen.secondaryButton = new ButtonField(screen, new ViewFieldSelector(25));
        screen.listView = new CodeField(screen, new ViewFieldSelector(26));
        screen.titleLabel = screen.createInput(new ViewFieldSelector(27));
        screen.subtitleLabel = screen.createInput(new ViewFieldSelector(28));
        screen.footerLabel = screen.createInput(new ViewFieldSelector(29));
        screen.iconView = new ButtonField(screen, new ValueMapper(0));
        screen.bannerView = new CodeField(screen, new ValueMapper(1));
        screen.statusLabel = screen.createInput(new ValueMapper(2));
        screen.dialogView = new ServiceContainer(screen, new ValueMapper(3));
        screen.leftIcon = new ButtonField(screen, new ValueMapper(4));
        screen.rightIcon = new ButtonField(screen, new ValueMapper(5));
        screen.progressView = new ImagePickerField(screen, new ValueMapper(6));

        // The content field and the license input start hidden. No code in this class makes them
        // visible again; later changes only post enabled state or text to them.
        screen.content.setVisible(false);
        screen.licenseView.setVisible(false);

        return screen;
    }

    @Override
    public void handleAction(Event event) {
        // Assumes every action is an AccountChange; any other event type fails this cast.
        AccountChange change = (AccountChange) event;
        if (change.type == AccountChangeType.CUSTOM) {
            Event cust = (CustomEvent) change.payload;

            // CustomCommand ordinals: 0 enables the license input, 1 stores consent, 2 sets the
            // license text, 3 shows the license error, 4 shows the license dialog. Any other
            // ordinal is ignored.
            switch (((CustomCommand) cust.type).ordinal()) {
                case 0 -> ((ScreenComponent) component).licenseView.enabled.post((Boolean) cust.payload);
                // Only stores the flag. Email and phone inputs already drawn keep their state
                // until the next change of type 7 or 8 arrives.
                case 1 -> consentGiven = (Boolean) cust.payload;
                case 2 -> ((ScreenComponent) component).licenseView.setText((String) cust.payload);
                case 3 -> ((ScreenComponent) component).licenseView.setError(sender.texts().licenseText());
                case 4 -> {
                    DialogHost actionsHolder = ((ScreenComponent) component).actions;
                    SupplierPair buttonSpec = new SupplierPair(
                            new ActionSupplier(9),
                            new ActionButton(sender.strings().okLabel(), ButtonStyle.PRIMARY)
                    );

                    // A dialog with no title, the license message and a single OK button.
                    ErrorDialogs.show(
                            null,
                            sender.texts().licenseMessage(),
                            buttonSpec,
                            actionsHolder
                    );
                }
                default -> {
                }
            }
        } else {
            // Email and phone availability only holds once the license is accepted.
            switch (((AccountChangeType) change.type).ordinal()) {
                // Example: a payload of true with consentGiven false posts SET_EMAIL_ENABLED
                // false. Only true together with true enables the input. A null payload fails on
                // unboxing.
                case 7 -> applyChange(new AccountChange(
                        AccountChangeType.SET_EMAIL_ENABLED,
                        (Boolean) change.payload && consentGiven));
                case 8 -> applyChange(new AccountChange(
                        AccountChangeType.SET_PHONE_ENABLED,
                        (Boolean) change.payload && consentGiven));
                default -> applyChange(change);
            }
        }
    }

    /**
     * Draws one change onto the screen by switching on its type ordinal. Each case casts the
     * payload to the type that case expects, so a payload of the wrong type throws. Ordinals above
     * 27 are ignored.
     */
    public void applyChange(AccountChange change) {
        ScreenComponent screen = (ScreenComponent) component;

        // Shared by the dismiss and OK buttons built in cases 4, 6 and 25.
        ButtonStyle buttonStyle = ButtonStyle.PRIMARY;
        Object payload = change.payload;
        switch (((AccountChangeType) change.type).ordinal()) {
            case 0 -> screen.exitButton.enabled.post((Boolean) payload);
            // true shows the cross icon with the close description, false the left arrow with the
            // back description. A null payload fails on unboxing at the ternary.
            case 1 -> {
                Boolean closing = (Boolean) payload;
                String iconName = closing ? "CROSS" : "ARROW_LEFT";
                screen.exitButton.setValue(icons.get(iconName));
                screen.exitButton.setDescription(closing ? sender.strings().closeDescription() : sender.strings().backDescription());
            }
            case 2 -> {
                screen.content.enabled.post((Boolean) payload);
                screen.content.setValue(sender.strings().saveLabel());
            }
            // Fills name, email and avatar in one step and clears any errors on the name and email
            // inputs. A null avatar gives the add-photo label; any other value gives the
            // change-photo label.
            case 3 -> {
                NameChange nameChange = (NameChange) payload;
                screen.subtitleLabel.setText(nameChange.name);
                screen.subtitleLabel.setError(null);

                screen.footerLabel.setText(nameChange.email);
                screen.footerLabel.setError(null);

                screen.toolbar.setValue(nameChange.avatar);
                if (nameChange.avatar == null) {
                    screen.primaryButton.setValue(sender.strings().addPhotoLabel());
                } else {
                    screen.primaryButton.setValue(sender.strings().changePhotoLabel());
                }
            }
            case 4 -> {
                FieldChange fieldChange = (FieldChange) payload;
                FieldKind fieldKind = fieldChange.kind;
                FieldValue fieldValue = fieldChange.value;
                // Routes a field error by kind ordinal: 1, 3 and 12 go to the national number
                // input; 4, 5 and 13 to the email input; 18 to the name input; the listed others
                // to a dialog. Ordinal 0 and anything above 19 show nothing.
                switch (fieldKind.ordinal()) {
                    case 1, 3, 12 -> screen.titleLabel.setError(LabelFormatter.errorText(sender.strings(), fieldKind, fieldValue));
                    // These kinds are shown in a dialog with one dismiss button instead of beside
                    // an input.
                    case 2, 6, 7, 8, 9, 10, 11, 14, 15, 16, 17, 19 -> {
                        SupplierPair buttonSpec = new SupplierPair(
                                new ActionSupplier(9),
                                new ActionButton(sender.strings().dismissLabel(), buttonStyle)
                        );
                        String message = LabelFormatter.errorText(sender.strings(), fieldKind, fieldValue);
                        ActionSpec spec = new ActionSpec(
                                null,
                                message,
                                buttonSpec
                        );
                        screen.actions.show(spec);
                    }
                    case 4, 5, 13 -> screen.footerLabel.setError(LabelFormatter.errorText(sender.strings(), fieldKind, fieldValue));
                    case 18 -> screen.subtitleLabel.setError(LabelFormatter.errorText(sender.strings(), fieldKind, fieldValue));
                    default -> {
                    }
                }
            }
            // Discard-changes confirmation with a cancel button and a discard toggle bound to
            // DialogSupplier(8).
            case 5 -> {
                Texts strings = sender.strings();
                DialogHost actionsHolder = screen.actions;
                ActionListBuilder builder = new ActionListBuilder(4);
                builder.button(new ActionSupplier(9), strings.cancelLabel());
                builder.title = strings.discardChangesTitle();
                builder.message = strings.discardChangesMessage();
                builder.toggle(new DialogSupplier(8), strings.discardLabel());
                actionsHolder.show(builder.build());
            }
            // Generic error dialog with a fixed title, a fixed message and one dismiss button.
            case 6 -> {
                Texts strings = sender.strings();
                SupplierPair buttonSpec = new SupplierPair(
                        new ActionSupplier(9),
                        new ActionButton(sender.strings().dismissLabel(), buttonStyle)
                );
                ActionSpec spec = new ActionSpec(
                        strings.errorTitle(),
                        strings.errorMessage(),
                        buttonSpec
                );
                screen.actions.show(spec);
            }
            case 7 -> screen.footerLabel.visible.post((Boolean) payload);
            // The national number input and its region button are shown or hidden together.
            case 8 -> {
                Boolean visible = (Boolean) payload;
                screen.titleLabel.visible.post(visible);
                screen.secondaryButton.visible.post(visible);
            }
            case 9 -> screen.footerLabel.enabled.post((Boolean) payload);
            case 10 -> screen.footerLabel.focusRequests.post(Boolean.TRUE);
            case 11 -> {
                // A null region clears both the formatted phone code on the region button and the
                // code info.
                PhoneRegion region = (PhoneRegion) payload;
                screen.secondaryButton.setValue(region != null ? region.getFormattedPhoneCode() : null);
                screen.listView.setValue(region != null ? region.getCodeInfo() : null);
            }
            // Writing new number text also clears the error left from an earlier check.
            case 12 -> {
                screen.titleLabel.setText((String) payload);
                screen.titleLabel.setError(null);
            }
            case 13 -> {
                Boolean enabled = (Boolean) payload;
                screen.secondaryButton.enabled.post(enabled);
                screen.titleLabel.enabled.post(enabled);
            }
            // Same as case 11, but for the emergency contact's region button and code info.
            case 14 -> {
                PhoneRegion region = (PhoneRegion) payload;
                screen.iconView.setValue(region != null ? region.getFormattedPhoneCode() : null);
                screen.bannerView.setValue(region != null ? region.getCodeInfo() : null);
            }
            case 15 -> {
                screen.statusLabel.setText((String) payload);
                screen.statusLabel.setError(null);
            }
            // The emergency region button, emergency number input and dialogView share one enabled
            // state.
            case 16 -> {
                Boolean enabled = (Boolean) payload;
                screen.iconView.enabled.post(enabled);
                screen.statusLabel.enabled.post(enabled);
                screen.dialogView.enabled.post(enabled);
            }
            // Cases 17 to 20 set validation errors. 18 and 20 reuse the same invalid-phone text,
            // on the national and emergency number inputs respectively.
            case 17 -> screen.subtitleLabel.setError(sender.strings().invalidNameError());
            case 18 -> screen.titleLabel.setError(sender.strings().invalidPhoneError());
            case 19 -> screen.footerLabel.setError(sender.strings().invalidEmailError());
            case 20 -> screen.statusLabel.setError(sender.strings().invalidPhoneError());
            // Logout confirmation: a logout toggle bound to DialogSupplier(11) and a stay button.
            case 21 -> {
                Texts strings = sender.strings();
                ActionListBuilder builder = new ActionListBuilder(4);
                builder.title = strings.logoutTitle();
                builder.message = strings.logoutMessage();
                builder.toggle(new DialogSupplier(11), strings.logoutLabel());
                builder.button(new ActionSupplier(9), strings.stayLabel());
                ActionList list = builder.build();

                screen.actions.show(list);
            }
            // Example: true gives four entries (primary option, second option, cancel, extra
            // option). false gives three, with the fallback label in place of the primary one and
            // no extra option.
            case 22 -> {
                boolean dialogs = (Boolean) payload;
                Texts strings = sender.strings();
                ActionListBuilder builder = new ActionListBuilder(4);
                builder.toggle(new DialogSupplier(10), dialogs ? strings.primaryOptionLabel() : strings.fallbackOptionLabel());
                builder.toggle(new DialogSupplier(12), strings.secondOptionLabel());
                builder.button(new ActionSupplier(9), strings.cancelLabel());
                if (dialogs) {
                    builder.option(new DialogSupplier(13), strings.extraOptionLabel());
                }

                screen.actions.show(builder.build());
            }
            case 23 -> {
                ImagePickerField picker = screen.progressView;
                ProgressEvent progressEvent = (ProgressEvent) payload;
                // A successful delivery clears any held event. A new undelivered event replaces
                // the held one, so at most the latest event waits for a listener.
                ProgressListener listener = picker.listener;
                // Without a listener the event is kept until one is attached.
                if (listener != null) {
                    listener.deliver(progressEvent);
                    picker.pendingEvent = null;
                } else {
                    picker.pendingEvent = progressEvent;
                }
            }
            case 24 -> {
                ProgressEvent progressEvent = (ProgressEvent) payload;
                Texts strings = sender.strings();
                // Progress event ordinal 0 picks the image error message; any other ordinal picks
                // the other message.
                String message = progressEvent.ordinal() != 0 ? strings.imageOtherErrorMessage() : strings.imageErrorMessage();
                ActionListBuilder builder = new ActionListBuilder(4);
                builder.title = strings.imageErrorTitle();
                builder.message = message;
                // The retry-style toggle takes its label from appConfig rather than from the
                // screen's strings.
                builder.toggle(new DialogSupplier(9), appConfig().actionLabel());
                builder.button(new ActionSupplier(9), strings.cancelLabel());
                ActionList list = builder.build();

                screen.actions.show(list);
            }
            case 25 -> {
                // Title and message are both derived from the same AppError, using the current
                // strings and app config.
                AppError error = (AppError) payload;
                Texts strings = sender.strings();
                DialogHost actionsHolder = screen.actions;
                SupplierPair buttonSpec = new SupplierPair(
                        new ActionSupplier(9),
                        new ActionButton(strings.okLabel(), buttonStyle)
                );
                ErrorDialogs.show(
                        ErrorTexts.title(error, strings, appConfig()),
                        ErrorTexts.message(error, strings, appConfig()),
                        buttonSpec,
                        actionsHolder
                );
            }
            // Enables or disables the delete-account control.
            case 26 -> screen.leftIcon.enabled.post((Boolean) payload);
            case 27 -> {
                // true shows the overlay with a progress message; false hides it. A null payload
                // fails on unboxing.
                boolean loading = (Boolean) payload;
                if (loading) {
                    screen.overlay.show(new ProgressMessage(sender.strings(), 2));
                } else {
                    screen.overlay.hide();
                }
            }
            default -> {
            }
        }
    }
}
