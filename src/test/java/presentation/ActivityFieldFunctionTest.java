/*
 * Checks the subnet parsing mode, selector 15, of the activity field function. It covers plain
 * addresses, the keyword and semicolon form, and prefix ranges, as well as the texts it refuses.
 */
package presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import net.Subnet;
import net.SubnetRange;

import org.junit.Test;

public class ActivityFieldFunctionTest {

    @Test
    public void subnetTextsParseByTheirSuffix() {
        ActivityFieldFunction parse = new ActivityFieldFunction(15);

        // An address with no suffix is a single host, so its prefix length is 32.
        Subnet host = (Subnet) parse.apply("10.1.2.3");
        assertEquals("10.1.2.3", host.address);
        assertEquals(32, host.prefixLength);

        // The subnet keyword and the trailing semicolon are accepted around the address and its
        // prefix.
        Subnet prefixed = (Subnet) parse.apply("subnet 10.1.0.0/16;");
        assertEquals("10.1.0.0", prefixed.address);
        assertEquals(16, prefixed.prefixLength);

        // A range whose two ends are equal comes back as a plain Subnet, not as a SubnetRange.
        Subnet collapsed = (Subnet) parse.apply("10.1.0.0/24-24");
        assertEquals(24, collapsed.prefixLength);

        SubnetRange range = (SubnetRange) parse.apply("10.1.0.0/24-26");
        assertEquals("10.1.0.0", range.address);
        assertEquals(24, range.minPrefix);
        assertEquals(26, range.maxPrefix);
    }

    @Test
    public void badSubnetTextsAreRefused() {
        ActivityFieldFunction parse = new ActivityFieldFunction(15);
        // An address with only two parts and a range whose low end is above its high end both give
        // IllegalArgumentException. Null text gives NullPointerException.
        assertThrows(IllegalArgumentException.class, () -> parse.apply("10.1/16"));
        assertThrows(IllegalArgumentException.class, () -> parse.apply("10.1.0.0/26-24"));
        assertThrows(NullPointerException.class, () -> parse.apply(null));
    }
}
