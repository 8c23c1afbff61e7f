/*
 * Tests IdentityFormPresenter in two ways: by feeding FormEvents into onEvent and reading the
 * IdentityFormView it exposes as state, and by pushing user input into that view's subjects while
 * a TestObserver watches events(). setUp builds a fresh presenter for each test on a Storage with
 * the trampoline scheduler, so the presenter's work runs on the calling thread and assertions can
 * follow each send directly. Expected messages come from two sources: shared Texts for generic
 * ones and IdentityFormTexts for form-specific ones, so moving a message between sources breaks
 * these checks.
 */
package app.form;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.action.FormAction;
import app.action.FormActionRequest;
import app.domain.DocumentType;
import app.flow.Storage;
import app.formevent.FormEvent;
import app.formevent.FormEventType;
import app.formevent.ValidationError;
import app.icons.Icons;
import app.viewevents.ScreenEvent;
import app.viewevents.ScreenEventType;

import io.reactivex.rxjava3.observers.TestObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

import messaging.MessageSender;
import messaging.Texts;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IdentityFormPresenterTest {
    IdentityFormPresenter presenter;
    IdentityFormView form;
    Texts strings;
    IdentityFormTexts texts;

    @Before
    public void setUp() {
        // The Robolectric application supplies real resources, so both text holders resolve the
        // same strings the presenter sees.
        Context context = RuntimeEnvironment.getApplication();
        texts = new IdentityFormTexts(context.getResources());
        MessageSender messages = new MessageSender(context);
        strings = messages.strings();
        presenter = new IdentityFormPresenter(new Storage(messages, new Icons(context), texts, Schedulers.trampoline()), 0);
        // The state reference is read only once here, so later assertions hold only if the
        // presenter updates this same view object.
        form = (IdentityFormView) presenter.state;
    }

    /**
     * Wraps the type and payload into a FormEvent and delivers it synchronously.
     */
    void send(FormEventType type, Object payload) {
        presenter.onEvent(new FormEvent(type, payload));
    }

    @Test
    public void eachValidationErrorMarksItsOwnInput() {
        // All four errors are sent before any check, which also shows that a later error leaves
        // earlier inputs' messages in place.
        send(FormEventType.SHOW_VALIDATION_ERROR, ValidationError.PHONE_INVALID);
        send(FormEventType.SHOW_VALIDATION_ERROR, ValidationError.DOCUMENT_INVALID);
        send(FormEventType.SHOW_VALIDATION_ERROR, ValidationError.NAME_EMPTY);
        send(FormEventType.SHOW_VALIDATION_ERROR, ValidationError.EMAIL_INVALID);

        assertEquals(strings.invalidPhoneMessage(), form.nationalNumberInput.error);
        // Only the document message comes from the form's own texts; the other three are shared.
        assertEquals(texts.invalidDocumentMessage(), form.dniValueInput.error);
        assertEquals(strings.fieldRequiredMessage(), form.fullNameInput.error);
        assertEquals(strings.invalidEmailMessage(), form.emailInput.error);
    }

    @Test
    public void emptyInputsAreMarkedAsRequired() {
        // No name error is sent, so the full-name input staying null shows that an empty-field
        // error touches only its own input.
        send(FormEventType.SHOW_VALIDATION_ERROR, ValidationError.PHONE_EMPTY);
        send(FormEventType.SHOW_VALIDATION_ERROR, ValidationError.DOCUMENT_EMPTY);
        send(FormEventType.SHOW_VALIDATION_ERROR, ValidationError.EMAIL_EMPTY);

        assertEquals(strings.fieldRequiredMessage(), form.nationalNumberInput.error);
        assertEquals(strings.fieldRequiredMessage(), form.dniValueInput.error);
        assertEquals(strings.fieldRequiredMessage(), form.emailInput.error);
        assertNull(form.fullNameInput.error);
    }

    @Test
    public void typingClearsThatInputsErrorAndSendsTheText() {
        TestObserver<Object> actions = new TestObserver<>();
        // Subscribing before any input is needed to capture the action, and assertValue below
        // expects exactly one value, so the two error events sent next must emit nothing.
        presenter.events().subscribe(actions);
        send(FormEventType.SHOW_VALIDATION_ERROR, ValidationError.EMAIL_INVALID);
        send(FormEventType.SHOW_VALIDATION_ERROR, ValidationError.NAME_EMPTY);

        // Typing into the email input clears only that input's error; the full-name error checked
        // below survives.
        form.emailInput.textChanges.onNext("ana@example.com");

        assertNull(form.emailInput.error);
        assertEquals(strings.fieldRequiredMessage(), form.fullNameInput.error);
        actions.assertValue(new FormActionRequest(FormAction.EMAIL_CHANGED, "ana@example.com"));
    }

    @Test
    public void textEventsFillTheirInputs() {
        // Values pass through verbatim, spaces and punctuation included, so no formatting is
        // applied to text set by events.
        send(FormEventType.SET_NATIONAL_NUMBER, "11 91234 5678");
        send(FormEventType.SET_DOCUMENT_VALUE, "123.456.789-09");
        send(FormEventType.SET_FULL_NAME, "Ana Souza");
        send(FormEventType.SET_EMAIL, "ana@example.com");

        assertEquals("11 91234 5678", form.nationalNumberInput.text);
        assertEquals("123.456.789-09", form.dniValueInput.text);
        assertEquals("Ana Souza", form.fullNameInput.text);
        assertEquals("ana@example.com", form.emailInput.text);
    }

    @Test
    public void pickingADocumentTypeSelectsItsRowAndSendsTheType() {
        TestObserver<Object> actions = new TestObserver<>();
        presenter.events().subscribe(actions);

        // Picking a row goes through the selector's subject rather than onEvent; the rebuilt rows
        // keep CPF first and CNPJ second, with only the picked one selected.
        form.dniTypeSelector.selections.onNext(new DocumentTypeItem(DocumentType.CNPJ, false));

        List<DocumentTypeItem> rows = form.dniTypeSelector.items;
        assertEquals(DocumentType.CPF, rows.get(0).type);
        assertFalse(rows.get(0).selected);
        assertEquals(DocumentType.CNPJ, rows.get(1).type);
        assertTrue(rows.get(1).selected);
        actions.assertValue(new FormActionRequest(FormAction.DNI_TYPE_CHANGED, DocumentType.CNPJ));
    }

    @Test
    public void theSameDocumentTypeAgainLeavesTheRowsAsTheyAre() {
        send(FormEventType.SET_DOCUMENT_TYPE, DocumentType.CPF);
        List<?> rows = form.dniTypeSelector.items;

        send(FormEventType.SET_DOCUMENT_TYPE, DocumentType.CPF);

        // Reference equality, not equals: resending the current type must not rebuild the list. A
        // null type then yields rows with none selected.
        assertTrue(rows == form.dniTypeSelector.items);
        send(FormEventType.SET_DOCUMENT_TYPE, null);
        for (Object row : form.dniTypeSelector.items) {
            assertFalse(((DocumentTypeItem) row).selected);
        }
    }

    @Test
    public void loadingShowsTheSendingProgressUntilItEnds() {
        // Loading true sets the progress message to the sending text; false removes the message
        // entirely rather than blanking it.
        send(FormEventType.SET_LOADING, true);
        assertEquals(strings.sendingText(), form.progress.message.text);

        send(FormEventType.SET_LOADING, false);
        assertNull(form.progress.message);
    }

    @Test
    public void anErrorShowsADialogWhoseButtonLeavesTheForm() {
        TestObserver<Object> actions = new TestObserver<>();
        presenter.events().subscribe(actions);

        // With a null payload the dialog has no title, the form's error message and one OK button;
        // choosing it closes the dialog and emits an EXIT ScreenEvent as the first action.
        send(FormEventType.SHOW_ERROR, null);

        assertNull(form.dialogs.shown.title);
        assertEquals(texts.errorMessage(), form.dialogs.shown.message);
        assertEquals(strings.okText(), form.dialogs.shown.buttons.get(0).provider.label);
        form.dialogs.select(form.dialogs.shown.buttons.get(0));
        assertNull(form.dialogs.shown);
        assertEquals(ScreenEventType.EXIT, ((ScreenEvent) actions.values().get(0)).type);
    }
}
