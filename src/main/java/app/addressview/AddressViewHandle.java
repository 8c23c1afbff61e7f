package app.addressview;

import android.util.Patterns;

import app.action.FormAction;
import app.action.FormActionRequest;
import app.di.AppComponent;
import app.domain.DocumentType;
import app.formevent.FormEvent;
import app.formevent.FormEventType;
import app.formevent.ValidationError;
import app.startup.AppModule;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import common.PhoneRegion;
import common.StringHelper;

import core.RefundService;

import entries.EntryKey;

import ka.OptionsFlow;

import model.Address;

import pending.PendingEntry;

/**
 * The Pix details of the account at an address, which the Pix payment step asks for while the
 * plan payments' store (core.RefundService) has none for the account: the holder's phone in the
 * driver's region, the document (a CPF, at first, or a CNPJ) and its number, the full name and the
 * email, on the identity form (app.form.IdentityFormPresenter). An input that the driver leaves
 * wrong or empty is marked so; continuing marks each such input, and with none the details are kept
 * for the account, the flow answers that they were given and closes. Leaving closes it with no
 * answer.
 */
public final class AddressViewHandle extends OptionsFlow {
    public final Address address;
    /** The region of the holder's phone: the driver's own. */
    public final PhoneRegion region;
    public String nationalNumber;
    public DocumentType documentType = DocumentType.CPF;
    public String document;
    public String fullName;
    public String email;

    public AddressViewHandle(ub.ScreenContext context, Address address) {
        super(context);
        this.address = address;
        app.graph.AppGraph graph = (app.graph.AppGraph) ((AppComponent) context.session().scope.component).owner;
        this.region = (PhoneRegion) graph.settings2.regions.getDefaultRegion().getValue();
        send(new FormEvent(FormEventType.SET_REGION, region));
        send(new FormEvent(FormEventType.SET_DOCUMENT_TYPE, documentType));
    }

    @Override
    public void onAction(Object action) {
        FormActionRequest request = (FormActionRequest) action;
        Object value = request.payload;
        switch ((FormAction) request.type) {
            case EXIT:
                close();
                break;
            case NATIONAL_NUMBER_CHANGED:
                nationalNumber = (String) value;
                break;
            case DNI_TYPE_CHANGED:
                documentType = (DocumentType) value;
                break;
            case DNI_VALUE_CHANGED:
                document = (String) value;
                break;
            case FULL_NAME_CHANGED:
                fullName = (String) value;
                break;
            case EMAIL_CHANGED:
                email = (String) value;
                break;
            case NATIONAL_NUMBER_FOCUSED:
                left((Boolean) value, phoneError());
                break;
            case DNI_VALUE_FOCUSED:
                left((Boolean) value, documentError());
                break;
            case FULL_NAME_FOCUSED:
                left((Boolean) value, isEmpty(fullName) ? ValidationError.NAME_EMPTY : null);
                break;
            case EMAIL_FOCUSED:
                left((Boolean) value, emailError());
                break;
            case CONTINUE:
                submit();
                break;
            default:
                // SELECT_REGION: the flow offers the driver's region only.
                break;
        }
    }

    /** An input that lost the focus shows what is wrong with it. */
    private void left(boolean focused, ValidationError error) {
        if (!focused && error != null) {
            send(new FormEvent(FormEventType.SHOW_VALIDATION_ERROR, error));
        }
    }

    private void submit() {
        boolean given = true;
        for (ValidationError error : new ValidationError[] {phoneError(), documentError(),
                isEmpty(fullName) ? ValidationError.NAME_EMPTY : null, emailError()}) {
            if (error != null) {
                given = false;
                send(new FormEvent(FormEventType.SHOW_VALIDATION_ERROR, error));
            }
        }
        if (given) {
            RefundService plans = (RefundService) ((AppModule) context.session().component.appModule).writerSupplier.get();
            plans.put(address, new PendingEntry(new EntryKey(address, null, null, null), phone(), documentType.name(),
                    StringHelper.extractDigits(document), fullName.trim(), email.trim()));
            options = Boolean.TRUE;
            close();
        }
    }

    private ValidationError phoneError() {
        if (isEmpty(nationalNumber)) {
            return ValidationError.PHONE_EMPTY;
        }
        return phone() == null ? ValidationError.PHONE_INVALID : null;
    }

    /** The phone in its international form; null when it is no number of the region. */
    private String phone() {
        PhoneNumberUtil numbers = PhoneNumberUtil.getInstance();
        try {
            Phonenumber.PhoneNumber number = numbers.parse(nationalNumber, region.getRegionCode());
            return numbers.isValidNumber(number) ? numbers.format(number, PhoneNumberUtil.PhoneNumberFormat.E164) : null;
        } catch (NumberParseException e) {
            return null;
        }
    }

    /** A CPF has 11 digits, a CNPJ 14. */
    private ValidationError documentError() {
        if (isEmpty(document)) {
            return ValidationError.DOCUMENT_EMPTY;
        }
        String digits = StringHelper.extractDigits(document);
        int length = documentType == DocumentType.CNPJ ? 14 : 11;
        return digits != null && digits.length() == length ? null : ValidationError.DOCUMENT_INVALID;
    }

    private ValidationError emailError() {
        if (isEmpty(email)) {
            return ValidationError.EMAIL_EMPTY;
        }
        return Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches() ? null : ValidationError.EMAIL_INVALID;
    }

    private static boolean isEmpty(String text) {
        return text == null || text.trim().isEmpty();
    }
}
