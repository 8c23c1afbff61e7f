package taxi;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StringKeyTest {

    @Test
    public void keysMatchByValueNullIncluded() {
        assertTrue(new StringKey("a").isSameItem(new StringKey("a")));
        assertTrue(new StringKey(null).hasSameContent(new StringKey(null)));
        assertFalse(new StringKey("a").isSameItem(new StringKey("b")));
        assertFalse(new StringKey(null).hasSameContent(new StringKey("a")));
    }
}
