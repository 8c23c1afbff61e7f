/*
 * Drives FormPresenter against a TestStorage, whose changes subject feeds events in and whose
 * dispatched list records the requests sent out. Mode 0 builds a simple form screen; mode 1 builds
 * an ExtendedScreen with a status line. Tests deliver events either by attaching and pushing them
 * into storage.changes, which only reach the screen once the main looper is idled, or directly
 * through handleAction, and then read the screen fields. FieldPresenter is checked both as the
 * click filter (test) and as the row binder (bind), and both use the presenter's editable state.
 */
package app.presentation.form;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.FrameLayout;

import app.dialog.Params;
import app.payment.CheckoutAction;
import app.payment.CheckoutActionRequest;

import com.lanviren.taxi.driver.R;

import core.TestStorage;

import customevents.ActionKind;
import customevents.CustomEvent;

import events.Event;
import events.EventType;

import extended.ExtendedScreen;

import formdata.FieldData;

import java.util.Map;

import messaging.Texts;

import model.FieldKind;
import model.Location2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import results.ResultType;

import settings.SettingsState;

@RunWith(RobolectricTestRunner.class)
public class FormPresenterTest {

    /**
     * JUnit creates a new test instance per method, so each test gets its own storage and starts
     * with an empty dispatched list.
     */
    final TestStorage storage = new TestStorage();

    /**
     * Wraps a field definition of the given kind and key, with a hint derived from the key, as a
     * FieldState.
     */
    static FieldState field(FieldKind kind, String key, String value, String input, boolean optional) {
        Location2 definition = new Location2();
        definition.kind = kind;
        definition.key = key;
        definition.hint = key + " hint";
        definition.value = value;
        definition.optional = optional;
        FieldData data = new FieldData(definition);
        data.input = input;
        return new FieldState(data);
    }

    @Test
    public void eachModeBuildsItsScreenAndTheChangesOfTheStorageShowOnIt() {
        FormPresenter simple = new FormPresenter(storage, 0);
        assertTrue(simple.screen instanceof SimpleFormScreen);
        FormScreen screen = (FormScreen) simple.screen;
        // Before any event the simple screen's navigation button shows the left arrow.
        assertEquals(R.drawable.ic_arrow_left, screen.navigationButton.value);

        // attach subscribes the presenter to storage changes, and the empty consumer discards
        // whatever it emits.
        simple.attach(event -> { });
        storage.changes.onNext(new Event(EventType.SET_CLOSABLE, true));
        storage.changes.onNext(new Event(EventType.SET_SAVING, true));
        // The events are delivered on the main looper, so without idling it the assertions below
        // would still see the initial state.
        shadowOf(Looper.getMainLooper()).idle();
        // Closable switches the button to a cross described by the close text, and saving
        // activates the action field.
        assertEquals(R.drawable.ic_cross, screen.navigationButton.value);
        assertEquals(simple.sender.strings().closeText(), screen.navigationButton.description);
        assertTrue(screen.actionField.active.value);

        FormPresenter extended = new FormPresenter(storage, 1);
        assertTrue(((ExtendedScreen) extended.screen).statusField != null);
    }

    @Test
    public void theStatusLineFollowsTheResult() {
        FormPresenter presenter = new FormPresenter(storage, 1);
        ExtendedScreen screen = (ExtendedScreen) presenter.screen;
        Texts texts = presenter.sender.strings();

        // An ERROR result shows the error label in the ERROR state and makes the status line
        // visible.
        presenter.handleAction(new Event(EventType.CUSTOM, new CustomEvent(ActionKind.SET_STATUS, ResultType.ERROR)));
        assertEquals(presenter.sender.labels().statusErrorText(), screen.statusField.value);
        assertEquals(SettingsState.ERROR, screen.statusField.state);
        assertTrue(screen.statusField.visible);

        // PENDING still shows the line but in the NORMAL state.
        presenter.handleAction(new Event(EventType.CUSTOM, new CustomEvent(ActionKind.SET_STATUS, ResultType.PENDING)));
        assertEquals(SettingsState.NORMAL, screen.statusField.state);

        // A null result hides the line and clears its state rather than leaving the previous one.
        presenter.handleAction(new Event(EventType.CUSTOM, new CustomEvent(ActionKind.SET_STATUS, null)));
        assertFalse(screen.statusField.visible);
        assertNull(screen.statusField.state);

        presenter.handleAction(new Event(EventType.CUSTOM, new CustomEvent(ActionKind.SET_MODE_TEXT, true)));
        assertEquals(texts.modeEnabledText(), screen.modeButton.value);
    }

    @Test
    public void theImageMenuOffersEditsOnlyWhileTheFormIsEditable() {
        FormPresenter presenter = new FormPresenter(storage, 0);
        FormScreen screen = (FormScreen) presenter.screen;

        // While the form is editable the image menu offers four options plus a cancel labelled
        // with the dismiss text.
        presenter.handleAction(new Event(EventType.SHOW_IMAGE_MENU, true));
        Params editable = screen.dialog.shown;
        assertEquals(4, editable.options.size());
        assertEquals(presenter.sender.strings().dismissText(), editable.cancel.provider.label);

        // After SET_EDITABLE false the same menu offers a single option.
        presenter.handleAction(new Event(EventType.SET_EDITABLE, false));
        presenter.handleAction(new Event(EventType.SHOW_IMAGE_MENU, true));
        assertEquals(1, screen.dialog.shown.options.size());
    }

    @Test
    public void fieldClicksPassForUnfocusedFieldsThatCanBeEditedOrHaveAValue() {
        FormPresenter presenter = new FormPresenter(storage, 0);
        FieldPresenter rules = new FieldPresenter(presenter);
        // Both are optional image fields keyed "photo" and differ only in whether they have a
        // stored value.
        FieldState empty = field(FieldKind.IMAGE, "photo", null, null, true);
        FieldState filled = field(FieldKind.IMAGE, "photo", "a.jpg", null, true);

        assertTrue(rules.test(empty));
        presenter.handleAction(new Event(EventType.SET_EDITABLE, false));
        // Once editing is off, the empty field is refused but the filled one still passes because
        // it has a value to show.
        assertFalse(rules.test(empty));
        assertTrue(rules.test(filled));

        // A locked field is refused even with a value; FieldState leaves text null for locked
        // fields.
        FieldData locked = new FieldData(new Location2());
        locked.definition.kind = FieldKind.IMAGE;
        locked.definition.value = "a.jpg";
        locked.locked = true;
        assertFalse(rules.test(new FieldState(locked)));
    }

    @Test
    public void anImageFieldClickAndATypedTextReachTheStorage() {
        FormPresenter presenter = new FormPresenter(storage, 0);
        FormScreen screen = (FormScreen) presenter.screen;
        presenter.attach(event -> { });

        // Only the image click is dispatched: the text click produces nothing, so exactly one
        // SELECT_FIELD request arrives, and its payload is the field key.
        screen.tertiaryField.clicks.onNext(field(FieldKind.TEXT, "name", null, null, true));
        screen.tertiaryField.clicks.onNext(field(FieldKind.IMAGE, "photo", null, null, true));
        assertEquals(1, storage.dispatched.size());
        CheckoutActionRequest click = (CheckoutActionRequest) storage.dispatched.get(0);
        assertEquals(CheckoutAction.SELECT_FIELD, click.type);
        assertEquals("photo", click.payload);

        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        views.TextView row = views.TextView.create(parent);
        // Binding hooks the row's input, so setting its text dispatches a CHANGE_FIELD request
        // whose map entry carries the typed text.
        new FieldPresenter(presenter).bind(field(FieldKind.TEXT, "name", null, null, false), row);
        ((EditText) row.input.view).setText("Ana");
        CheckoutActionRequest typed = (CheckoutActionRequest) storage.dispatched.get(1);
        assertEquals(CheckoutAction.CHANGE_FIELD, typed.type);
        assertEquals("Ana", ((Map.Entry) typed.payload).getValue());
    }

    @Test
    public void aTextRowShowsTheRequiredNoteBeforeTheInvalidOne() {
        FormPresenter presenter = new FormPresenter(storage, 0);
        Texts texts = presenter.sender.strings();
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        views.TextView row = views.TextView.create(parent);
        EditText input = (EditText) row.input.view;

        // A required field with empty input shows the required note. getError returns a
        // CharSequence, hence String.valueOf for the comparison.
        new FieldPresenter(presenter).bind(field(FieldKind.TEXT, "name", null, "", false), row);
        assertEquals(texts.requiredFieldText(), String.valueOf(input.getError()));

        FieldData rejected = new FieldData(new Location2());
        rejected.definition.kind = FieldKind.TEXT;
        rejected.definition.optional = true;
        rejected.input = "x";
        rejected.rejected = true;
        // Rebinding the same row with an optional but rejected field replaces the error with the
        // invalid note and shows the typed "x".
        new FieldPresenter(presenter).bind(new FieldState(rejected), row);
        assertEquals(texts.invalidFieldText(), String.valueOf(input.getError()));
        assertEquals("x", input.getText().toString());
    }

    @Test
    public void anImageRowShowsWhetherItsImageIsMissingBeingTakenOrThere() {
        FormPresenter presenter = new FormPresenter(storage, 0);
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        views.ImageFieldView row = views.ImageFieldView.create(parent);
        FieldPresenter binder = new FieldPresenter(presenter);

        // A required image with no value gets decoration kind 1 and keeps its subtitle visible.
        binder.bind(field(FieldKind.IMAGE, "photo", null, null, false), row);
        assertEquals(1, row.decoration.value.kind);
        assertEquals(android.view.View.VISIBLE, row.subtitle.view.getVisibility());

        // A stored value of " a.jpg " is trimmed to "a.jpg" in the holder of a kind 3 decoration,
        // and the subtitle is hidden.
        binder.bind(field(FieldKind.IMAGE, "photo", " a.jpg ", null, false), row);
        assertEquals(3, row.decoration.value.kind);
        assertEquals("a.jpg", ((holders.ValueHolder) row.decoration.value.payload).value);
        assertEquals(android.view.View.GONE, row.subtitle.view.getVisibility());

        // A locked field gets kind 2 even though it has a stored value.
        FieldData taking = new FieldData(new Location2());
        taking.definition.kind = FieldKind.IMAGE;
        taking.definition.value = "a.jpg";
        taking.locked = true;
        binder.bind(new FieldState(taking), row);
        assertEquals(2, row.decoration.value.kind);
    }
}
