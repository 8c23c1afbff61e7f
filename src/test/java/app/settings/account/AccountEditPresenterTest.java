/*
 * Tests how AccountEditPresenter turns AccountChange actions into state on its ScreenComponent. It
 * covers inputs enabled behind a consent gate, and field errors sent to an input or a dialog. It
 * also covers errors cleared by edits that reach storage, profile fields, buffered picker events,
 * dialogs and a saving overlay. Each test gets a new presenter on a TestStorage and reads the
 * screen and texts from it.
 */
package app.settings.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.view.ViewEvent;
import app.view.ViewEventType;
import app.wiring.ScreenComponent;

import changes.AccountChange;
import changes.AccountChangeType;
import changes.FieldChange;
import changes.NameChange;

import core.TestStorage;

import custom.CustomCommand;
import custom.CustomEvent;

import app.dialog.Params;

import fields.FieldKind;
import fields.FieldValue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import presenter.ProgressEvent;

import messaging.Texts;

@RunWith(RobolectricTestRunner.class)
public class AccountEditPresenterTest {

    TestStorage storage;
    AccountEditPresenter presenter;
    ScreenComponent screen;
    Texts strings;

    @Before
    public void setUp() {
        storage = new TestStorage();
        presenter = new AccountEditPresenter(storage);
        // The cast gives tests access to each label, button and view that the presenter writes to.
        screen = (ScreenComponent) presenter.component;
        strings = presenter.sender.strings();
    }

    @Test
    public void emailAndPhoneAreEnabledOnlyOnceConsentIsGiven() {
        // Without consent, an email-available change leaves the footer label disabled.
        presenter.handleAction(new AccountChange(AccountChangeType.EMAIL_AVAILABLE, true));
        assertEquals(false, screen.footerLabel.enabled.value);

        // Consent arrives as a custom event. After it, the email and phone availability changes
        // enable the footer, title and secondary button.
        presenter.handleAction(new AccountChange(AccountChangeType.CUSTOM, new CustomEvent(CustomCommand.SET_CONSENT, true)));
        presenter.handleAction(new AccountChange(AccountChangeType.EMAIL_AVAILABLE, true));
        presenter.handleAction(new AccountChange(AccountChangeType.PHONE_AVAILABLE, true));
        assertEquals(true, screen.footerLabel.enabled.value);
        assertEquals(true, screen.titleLabel.enabled.value);
        assertEquals(true, screen.secondaryButton.enabled.value);
        // A direct change skips the gate and sets the email input's visibility.
        presenter.applyChange(new AccountChange(AccountChangeType.EMAIL_AVAILABLE, false));
        assertEquals(false, screen.footerLabel.visible.value);
    }

    @Test
    public void refusedFieldsReachTheirInputOrADialog() {
        // A taken phone with no text of its own shows the standard invalid-phone error on the
        // title input.
        presenter.handleAction(new AccountChange(AccountChangeType.SHOW_FIELD_ERROR, new FieldChange(FieldKind.PHONE_TAKEN, new FieldValue(null))));
        assertEquals(strings.invalidPhoneError(), screen.titleLabel.error.value);

        // A refused name shows the text that came with it on the subtitle input.
        presenter.handleAction(new AccountChange(AccountChangeType.SHOW_FIELD_ERROR, new FieldChange(FieldKind.NAME_INVALID, new FieldValue("Too short"))));
        assertEquals("Too short", screen.subtitleLabel.error.value);

        // Kind NONE shows nothing, not even a dialog.
        presenter.handleAction(new AccountChange(AccountChangeType.SHOW_FIELD_ERROR, new FieldChange(FieldKind.NONE, new FieldValue("x"))));
        assertNull(screen.actions.shown);

        // A blocked account has no input to mark, so it opens a dialog with the generic error
        // message and a dismiss button first.
        presenter.handleAction(new AccountChange(AccountChangeType.SHOW_FIELD_ERROR, new FieldChange(FieldKind.ACCOUNT_BLOCKED, new FieldValue(null))));
        Params dialog = (Params) screen.actions.shown;
        assertEquals(strings.errorMessage(), dialog.message);
        assertEquals(strings.dismissLabel(), dialog.buttons.get(0).provider.label);
    }

    @Test
    public void anEditClearsItsInputsErrorAndReachesTheStorage() {
        // The presenter is started first so that the edit pushed below reaches it.
        presenter.start();
        presenter.handleAction(new AccountChange(AccountChangeType.INVALID_PHONE, null));
        assertEquals(strings.invalidPhoneError(), screen.titleLabel.error.value);

        // Typing into the title input clears its error and dispatches a NATIONAL_NUMBER_CHANGED
        // event with the raw text.
        screen.titleLabel.edits.onNext("5551234");

        assertNull(screen.titleLabel.error.value);
        ViewEvent event = (ViewEvent) storage.dispatched.get(0);
        assertEquals(ViewEventType.NATIONAL_NUMBER_CHANGED, event.type);
        assertEquals("5551234", event.value);

        // The license view also clears its own error when it is edited.
        screen.licenseView.setError("missing");
        screen.licenseView.edits.onNext("AB12");
        assertNull(screen.licenseView.error.value);
    }

    @Test
    public void avatarAndRegionChangesFillTheirFields() {
        // A profile with no photo labels the primary button to add one and puts the name on the
        // subtitle input.
        presenter.handleAction(new AccountChange(AccountChangeType.SET_PROFILE, new NameChange("Ana", "ana@example.com", null)));
        assertEquals(strings.addPhotoLabel(), screen.primaryButton.value.value);
        assertEquals("Ana", screen.subtitleLabel.value.value);

        // A null region clears both the region button and the list.
        presenter.handleAction(new AccountChange(AccountChangeType.SET_REGION, null));
        assertNull(screen.secondaryButton.value.value);
        assertNull(screen.listView.value.value);
    }

    @Test
    public void thePickerHoldsOnlyTheLastEventUntilAViewAttaches() {
        // Two picks made before any view attaches keep only the later one; attaching delivers it
        // once and empties the pending slot.
        presenter.handleAction(new AccountChange(AccountChangeType.PICK_IMAGE, ProgressEvent.CAMERA));
        presenter.handleAction(new AccountChange(AccountChangeType.PICK_IMAGE, ProgressEvent.GALLERY));
        List<ProgressEvent> delivered = new ArrayList<>();
        screen.progressView.attach(delivered::add);
        assertEquals(List.of(ProgressEvent.GALLERY), delivered);
        assertNull(screen.progressView.pendingEvent);
    }

    @Test
    public void aChosenDialogButtonSendsItsResultAndCancelSendsNone() {
        List<Object> results = new ArrayList<>();
        // Results are collected from a subscription made before any dialog is shown.
        screen.actions.results.subscribe(results::add);
        presenter.handleAction(new AccountChange(AccountChangeType.SHOW_LOGOUT_DIALOG, null));
        Params dialog = (Params) screen.actions.shown;
        assertEquals(strings.logoutLabel(), dialog.buttons.get(0).provider.label);

        assertEquals(strings.stayLabel(), dialog.cancel.provider.label);
        // Choosing cancel closes the dialog without emitting any result.
        screen.actions.select(dialog.cancel);
        assertTrue(results.isEmpty());
        assertNull(screen.actions.shown);

        // After the dialog is shown again, choosing its first button emits exactly one
        // LOGOUT_CONFIRMED event.
        presenter.handleAction(new AccountChange(AccountChangeType.SHOW_LOGOUT_DIALOG, null));
        screen.actions.select(dialog.buttons.get(0));
        assertEquals(1, results.size());
        assertEquals(app.account.ProfileEventType.LOGOUT_CONFIRMED, ((app.account.ProfileEvent) results.get(0)).type);
    }

    @Test
    public void loadingShowsAndHidesTheSavingOverlay() {
        // Loading true shows a progress message with the saving text, and false sets the overlay
        // message back to null.
        presenter.handleAction(new AccountChange(AccountChangeType.SET_LOADING, true));
        assertEquals(strings.savingMessage(), ((alerts.ProgressMessage) screen.overlay.message.value).text);
        presenter.handleAction(new AccountChange(AccountChangeType.SET_LOADING, false));
        assertNull(screen.overlay.message.value);
    }
}
