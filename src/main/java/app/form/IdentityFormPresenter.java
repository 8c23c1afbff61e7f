/*
 * Drives an identity form screen: createState builds the view model, whose fields are bound to
 * screen widgets through selectors; events() merges clicks, text changes, focus changes and list
 * selections into one action stream; and onEvent writes incoming form events back onto that view
 * model. The view model lives in the inherited state field, which events() and onEvent both cast
 * to IdentityFormView, so it must be the form built by createState. The presenter's own state is
 * the current documentType, which keeps the document type list from being rebuilt when the
 * selection does not change.
 */
package app.form;

import scheduledjobs.FieldAccessor;
import app.action.FormAction;
import app.base.BasePresenter;
import app.callback.NotificationHandler;
import app.common.FocusEventMapper;
import app.common.FormAlerts;
import app.common.ProgressMessage;
import app.data.action.ActionButton;
import app.data.action.ButtonStyle;
import app.dialogs.DialogSupplier;
import app.dispatch.ResponseHolder;
import app.domain.DocumentType;
import app.flow.FlowEvent;
import app.flow.Storage;
import app.formevent.FormEvent;
import app.formevent.FormEventType;
import app.formevent.ValidationError;
import app.mapping.ActionMapper;
import messaging.MessageSender;
import app.model.ProgressModel;
import app.model.TextFieldModel;
import common.PhoneRegion;
import app.screen.ScreenModel;
import app.util.holder.SupplierPair;
import app.viewmodel.ButtonModel;
import app.viewmodel.DialogModel;
import app.viewmodel.InputModel;
import app.viewmodel.ListModel;
import app.viewmodel.TextModel;
import app.viewmodel.ValueModel;
import app.state.ScreenState;

import io.reactivex.rxjava3.core.Observable;

import java.util.LinkedList;
import java.util.List;

import messaging.Texts;

public final class IdentityFormPresenter extends BasePresenter<IdentityFormTexts> {
    /**
     * Last type applied by selectDocumentType; it starts null, so the first non-null selection
     * always rebuilds the list.
     */
    public DocumentType documentType;

    @Override
    public final void onEvent(FlowEvent action) {
        FlowEvent event = (FormEvent) action;
        // Dispatch is on the enum ordinal, so reordering FormEventType constants changes which
        // branch runs; unlisted ordinals fall to default and are ignored.
        int ordinal = ((FormEventType) event.type).ordinal();
        MessageSender sender = this.messages;
        ScreenState model = this.state;
        Object payload = event.payload;
        TextFieldModel input;
        switch (ordinal) {
            case 0: {
                // A null region clears both the country code value and the selector label.
                PhoneRegion region = (PhoneRegion) payload;
                IdentityFormView form = (IdentityFormView) model;
                form.countryCode.setValue(region != null ? region.getCodeInfo() : null);
                form.regionSelector.setValue(region != null ? region.getFormattedPhoneCode() : null);
                return;
            }
            // Ordinals 1, 3, 4 and 5 only pick the input; the shared tail after the switch writes
            // the String payload into it.
            case 1:
                input = ((IdentityFormView) model).nationalNumberInput;
                break;
            case 2:
                selectDocumentType((DocumentType) payload);
                return;
            case 3:
                input = ((IdentityFormView) model).dniValueInput;
                break;
            case 4:
                input = ((IdentityFormView) model).fullNameInput;
                break;
            case 5:
                input = ((IdentityFormView) model).emailInput;
                break;
            case 6: {
                InputModel invalidInput;
                TextFieldModel errorInput;
                String message;
                // The payload is a ValidationError: some cases set a specific message on the
                // field, the others hand the field to FormAlerts.showFieldError.
                switch (((ValidationError) payload).ordinal()) {
                    case 0:
                        errorInput = ((IdentityFormView) model).nationalNumberInput;
                        message = sender.strings().invalidPhoneMessage();
                        break;
                    case 1:
                        invalidInput = ((IdentityFormView) model).nationalNumberInput;
                        FormAlerts.showFieldError(sender, invalidInput);
                        return;
                    // The phone and email messages come from the shared strings, but this one
                    // comes from the screen's own texts().
                    case 2:
                        ((IdentityFormView) model).dniValueInput.setError(texts().invalidDocumentMessage());
                        return;
                    case 3:
                        invalidInput = ((IdentityFormView) model).dniValueInput;
                        FormAlerts.showFieldError(sender, invalidInput);
                        return;
                    case 4:
                        invalidInput = ((IdentityFormView) model).fullNameInput;
                        FormAlerts.showFieldError(sender, invalidInput);
                        return;
                    case 5:
                        errorInput = ((IdentityFormView) model).emailInput;
                        message = sender.strings().invalidEmailMessage();
                        break;
                    case 6:
                        invalidInput = ((IdentityFormView) model).emailInput;
                        FormAlerts.showFieldError(sender, invalidInput);
                        return;
                    default:
                        return;
                }
                // Reached only by cases 0 and 5, the two that assign both errorInput and message.
                errorInput.setError(message);
                return;
            }
            case 7: {
                // Unboxing makes a null payload throw here; true shows the progress overlay, false
                // hides it.
                boolean showProgress = (Boolean) payload;
                ScreenModel screen = (IdentityFormView) model;
                if (showProgress) {
                    ProgressModel progress = screen.progress;
                    Texts strings = sender.strings();
                    progress.show(new ProgressMessage(strings, 1));
                    return;
                }
                screen.progress.hide();
                return;
            }
            case 8: {
                DialogModel dialogs = ((IdentityFormView) model).dialogs;
                // The alert has no title, the screen's error message, and a single primary OK
                // button labelled from the shared strings.
                DialogSupplier supplier = new DialogSupplier(1);
                String okText = sender.strings().okText();
                SupplierPair pair = new SupplierPair(supplier, new ActionButton(okText, ButtonStyle.PRIMARY));
                FormAlerts.showAlert(null, texts().errorMessage(), pair, dialogs);
                return;
            }
            default:
                return;
        }
        input.setText((String) payload);
    }

    /**
     * Rebuilds the two-row list, CPF first then CNPJ, only when the type changes, marking the row
     * that matches the new type as selected. Example: going from CPF to CNPJ yields [CPF
     * unselected, CNPJ selected], which DocumentTypeItem's diff methods see as the same two rows
     * with changed flags. A null type gives two unselected rows.
     */
    public final void selectDocumentType(DocumentType type) {
        if (this.documentType != type) {
            this.documentType = type;
            List list = new LinkedList();
            DocumentType cpf = DocumentType.CPF;
            list.add(new DocumentTypeItem(cpf, this.documentType == cpf));
            DocumentType cnpj = DocumentType.CNPJ;
            list.add(new DocumentTypeItem(cnpj, this.documentType == cnpj));
            ((IdentityFormView) this.state).dniTypeSelector.setItems(list);
        }
    }

    /**
     * Each view-model field gets a selector that reads its widget from the screen:
     * ViewFieldSelector kinds 0 to 7 are this form's own widgets, while the two region fields use
     * FieldAccessor. Input models come from form.createInput; the others are built directly.
     */
    @Override
    public final ScreenState createState() {
        IdentityFormView form = new IdentityFormView(this);
        form.regionInput = new TextModel(form, new FieldAccessor(28));
        form.regionSelector = new ButtonModel(form, new FieldAccessor(29));
        ViewFieldSelector countryCodeField = new ViewFieldSelector(0);
        form.countryCode = new ValueModel(form, countryCodeField);
        form.nationalNumberInput = form.createInput(new ViewFieldSelector(1));
        ViewFieldSelector continueField =  new ViewFieldSelector(2);
        form.continueButton = new ButtonModel(form, continueField);
        ViewFieldSelector docTypeField =  new ViewFieldSelector(3);
        form.docTypeInput = new TextModel(form, docTypeField);
        ViewFieldSelector dniTypeField =  new ViewFieldSelector(4);
        form.dniTypeSelector = new ListModel(form, dniTypeField);
        form.dniValueInput = form.createInput(new ViewFieldSelector(5));
        form.fullNameInput = form.createInput(new ViewFieldSelector(6));
        form.emailInput = form.createInput(new ViewFieldSelector(7));
        return form;
    }

    /**
     * Buttons are throttled; each input's change stream carries a ClearErrorRunnable whose index
     * (0 phone, 1 document, 2 name, 3 email) must match the mapping in ClearErrorRunnable.run;
     * focus changes are mapped as separate actions.
     */
    @Override
    public final Observable events() {
        ResponseHolder holder =  new ResponseHolder(this, new ActionMapper(23));

        IdentityFormView m =  (IdentityFormView) this.state;
        holder.throttleAndAdd(m.backButton, FormAction.EXIT);

        holder.throttleAndAdd(m.regionSelector, FormAction.SELECT_REGION);

        holder.observeWithAction(m.nationalNumberInput, FormAction.NATIONAL_NUMBER_CHANGED, new ClearErrorRunnable(this, 0));
        holder.mapAndAdd(m.nationalNumberInput.focusChanges, FormAction.NATIONAL_NUMBER_FOCUSED, new FocusEventMapper(12));

        // Each selection signal first passes through the notification handler, then
        // ViewFieldSelector(8) turns the selected DocumentTypeItem into its DocumentType for
        // DNI_TYPE_CHANGED.
        Observable selections = m.dniTypeSelector.selections;
        NotificationHandler handler = new NotificationHandler(this, 15);
        holder.mapAndAdd(selections.doOnEach(handler),
                FormAction.DNI_TYPE_CHANGED, new ViewFieldSelector(8));

        holder.observeWithAction(m.dniValueInput, FormAction.DNI_VALUE_CHANGED, new ClearErrorRunnable(this, 1));
        holder.mapAndAdd(m.dniValueInput.focusChanges, FormAction.DNI_VALUE_FOCUSED, new FocusEventMapper(12));

        holder.observeWithAction(m.fullNameInput, FormAction.FULL_NAME_CHANGED, new ClearErrorRunnable(this, 2));
        holder.mapAndAdd(m.fullNameInput.focusChanges, FormAction.FULL_NAME_FOCUSED, new FocusEventMapper(12));

        holder.observeWithAction(m.emailInput, FormAction.EMAIL_CHANGED, new ClearErrorRunnable(this, 3));
        holder.mapAndAdd(m.emailInput.focusChanges, FormAction.EMAIL_FOCUSED, new FocusEventMapper(12));

        holder.throttleAndAdd(m.continueButton, FormAction.CONTINUE);

        // Dialog results join the same stream, so answers to alerts opened in onEvent reach the
        // flow alongside the form's actions.
        holder.addStream(m.dialogs.results);

        return holder.toObservable();
    }

    public IdentityFormPresenter(Storage storage, int id) {
        super(storage, id);
    }
}
