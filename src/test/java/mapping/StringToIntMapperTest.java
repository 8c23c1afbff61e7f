/*
 * Checks that the mapper in mode 0 turns optional text into an int. It gives null for text that
 * isn't a number, for empty text and for an empty optional.
 */
package mapping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import input.NumberFieldModel;

import java.util.Optional;

import org.junit.Test;

public class StringToIntMapperTest {

    private final StringToIntMapper mapper = new StringToIntMapper(new NumberFieldModel(), 0);

    @Test
    public void parsesTheOptionalText() {
        assertEquals(12, mapper.apply(Optional.of("12")));
    }

    @Test
    public void badOrMissingTextGivesNull() {
        assertNull(mapper.apply(Optional.of("abc")));
        // Empty text counts as a failed parse and gives null, not zero.
        assertNull(mapper.apply(Optional.of("")));
        assertNull(mapper.apply(Optional.empty()));
    }
}
