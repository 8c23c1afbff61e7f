/*
 * Checks CombinerFactory's combining function for a few kinds. Kinds 14 and 2 give a custom
 * ViewEvent, and kind 15 gives a BlankEvent that keeps none of its key.
 */
package app.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import app.contract.BlankEvent;
import app.custom.CustomEvent;
import app.view.ViewEvent;
import app.view.ViewEventType;

import org.junit.Test;

public class CombinerFactoryTest {

    @Test
    public void customEventsAreNestedInACustomViewEvent() {
        Object event = new CombinerFactory(14).apply(null, "payload");
        ViewEvent outer = (ViewEvent) event;
        assertSame(ViewEventType.CUSTOM, outer.type);
        CustomEvent inner = (CustomEvent) outer.value;
        assertNull(inner.type);
        assertEquals("payload", inner.value);
        // Kind 2 also yields a custom ViewEvent, here with a null value.
        assertSame(ViewEventType.CUSTOM, ((ViewEvent) new CombinerFactory(2).apply(ViewEventType.CUSTOM, null)).type);
    }

    @Test
    public void blankEventDropsItsRequiredEnumKey() {
        BlankEvent event = (BlankEvent) new CombinerFactory(15).apply(ViewEventType.CUSTOM, 7);
        assertNull(event.type);
        assertEquals(7, event.value);
        // The key must be non-null even though the built event keeps none of it.
        assertThrows(NullPointerException.class, () -> new CombinerFactory(15).apply(null, 7));
    }
}
