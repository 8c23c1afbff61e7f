/*
 * Tests FieldState, which derives flags and display text from a FieldData wrapping a field
 * definition, together with FieldDecoration. The cases fix when a field is mandatory or invalid,
 * how input, lock, digit groups and text case shape the shown text, and which properties make two
 * states the same item or the same content. Each case builds a fresh FieldData, except where one
 * is deliberately changed and re-wrapped between assertions.
 */
package app.presentation.form;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import formdata.FieldData;

import holders.ValueHolder;

import java.util.ArrayList;
import java.util.Arrays;

import model.FieldKind;
import model.Location2;
import model.TextCase;

import org.junit.Test;

public class FieldStateTest {

    /**
     * Builds a text field keyed "plate": value is the definition's stored value and input the
     * typed text, and either may be null.
     */
    private static FieldData field(String value, String input, boolean optional) {
        Location2 definition = new Location2();
        definition.kind = FieldKind.TEXT;
        definition.key = "plate";
        definition.hint = "Plate";
        definition.value = value;
        definition.optional = optional;
        FieldData data = new FieldData(definition);
        data.input = input;
        return data;
    }

    @Test
    public void requiredFieldIsFlaggedWithoutValueAndInputOrWithEmptyInput() {
        // A required field is mandatory when it has neither value nor input, when its value is
        // blank (two spaces), or when its input is the empty string even though a value exists. An
        // optional field is never mandatory here, even with empty input.
        assertTrue(new FieldState(field(null, null, false)).mandatory);
        assertTrue(new FieldState(field("  ", null, false)).mandatory);
        assertTrue(new FieldState(field("AB", "", false)).mandatory);
        assertFalse(new FieldState(field(null, "x", false)).mandatory);
        assertFalse(new FieldState(field("AB", null, false)).mandatory);
        assertFalse(new FieldState(field(null, "", true)).mandatory);
    }

    @Test
    public void patternMustMatchTheWholeInputAndRejectionAlwaysInvalidates() {
        FieldData data = field(null, "AB12", false);
        // The pattern must match the whole input: "AB12" contains letters that match, yet it is
        // invalid, while "ABC" is valid.
        data.definition.pattern = "[A-Z]+";
        assertTrue(new FieldState(data).invalid);
        data.input = "ABC";
        assertFalse(new FieldState(data).invalid);
        // For an IMAGE field the pattern no longer applies, so "12" passes.
        data.definition.kind = FieldKind.IMAGE;
        data.input = "12";
        assertFalse(new FieldState(data).invalid);
        // The rejected flag makes the field invalid whatever its kind or pattern.
        data.rejected = true;
        assertTrue(new FieldState(data).invalid);
    }

    @Test
    public void inputOrLockReplacesTheStoredValueInText() {
        // Typed input replaces the stored value in text. A lock sets locked and leaves text null
        // even though a stored value exists.
        assertEquals("old", new FieldState(field("old", null, false)).text);
        assertEquals("new", new FieldState(field("old", "new", false)).text);
        FieldData locked = field("old", null, false);
        locked.locked = true;
        FieldState state = new FieldState(locked);
        assertTrue(state.locked);
        assertNull(state.text);
    }

    @Test
    public void groupsInsertSpacesAndCutTheRest() {
        // With groups 4 and 4, the source space is dropped to give "123456789", the first eight
        // digits are split as "1234" and "5678" with one space between them, and the leftover "9"
        // is cut.
        FieldData data = field("12 3456789", null, false);
        data.definition.groups = new ArrayList<>(Arrays.asList(4, 4));
        assertEquals("1234 5678", new FieldState(data).text);
    }

    @Test
    public void textCaseDropsSourceSpacesAndCapitalisesFirstLetterWordsOrAll() {
        // The space in "jOHN smith" is removed in every mode. SENTENCES uppercases only the first
        // letter and lowercases the rest, giving "Johnsmith". WORDS capitalises each word before
        // the space goes, giving "JohnSmith". CHARACTERS uppercases all letters. NONE keeps the
        // letters as they are.
        FieldData data = field("jOHN smith", null, false);
        data.definition.textCase = TextCase.SENTENCES;
        assertEquals("Johnsmith", new FieldState(data).text);
        data.definition.textCase = TextCase.WORDS;
        assertEquals("JohnSmith", new FieldState(data).text);
        data.definition.textCase = TextCase.CHARACTERS;
        assertEquals("JOHNSMITH", new FieldState(data).text);
        data.definition.textCase = TextCase.NONE;
        assertEquals("jOHNsmith", new FieldState(data).text);
    }

    @Test
    public void labelIsTheIdentityAndHintIsNotContent() {
        FieldState state = new FieldState(field("a", null, false));
        FieldData other = field("a", null, false);
        other.definition.hint = "Other hint";
        // isSameItem and isSameContent both ignore the hint, typed input makes the content differ,
        // and a different key makes a different item.
        assertTrue(state.isSameItem(new FieldState(other)));
        assertTrue(state.isSameContent(new FieldState(other)));
        assertFalse(state.isSameContent(new FieldState(field("a", "typed", false))));
        other.definition.key = "colour";
        assertFalse(state.isSameItem(new FieldState(other)));
        // The payload is the field kind itself, the same enum constant.
        assertSame(FieldKind.TEXT, state.getPayload());
    }

    @Test
    public void onlyThePayloadDecorationCarriesAValue() {
        ValueHolder holder = new ValueHolder("1234 5678");
        // A decoration built from a holder gets kind 3 and keeps that holder, while one built from
        // a bare kind has no payload.
        FieldDecoration withValue = new FieldDecoration(holder);
        assertEquals(3, withValue.kind);
        assertSame(holder, withValue.payload);
        assertNull(new FieldDecoration(2).payload);
    }
}
