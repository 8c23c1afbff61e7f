/*
 * Checks TextBuilder.appendFormat. It replaces each "{}" with the next argument in order, leaves
 * any unmatched "{}" as it is, and appends each leftover argument after " :". Arrays print element
 * by element, including nested ones. A "{*}" placeholder lets a Formattable write itself, and any
 * other argument in that slot is replaced by an error message.
 */
package text;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TextBuilderTest {

    private static String format(String format, Object... args) {
        TextBuilder builder = new TextBuilder();
        builder.appendFormat(format, args);
        return builder.toString();
    }

    @Test
    public void placeholdersTakeArgumentsAndLeftoversFollow() {
        // Worked case: "a{}b" with 1 and 2 gives "a1b", then the leftover 2 as " :2". A null
        // format prints only the leftovers, and an unclosed "{" stays literal.
        assertEquals("a1b :2", format("a{}b", 1, 2));
        assertEquals("x{}", format("x{}"));
        assertEquals("1-{}", format("{}-{}", 1));
        assertEquals(" :1 :2", format(null, 1, 2));
        assertEquals("a{b7", format("a{b{}", 7));
    }

    @Test
    public void arraysPrintElementByElement() {
        assertEquals("[1, [2, 3]] null", format("{} {}", new Object[]{1, new int[]{2, 3}}, null));
    }

    @Test
    public void starPlaceholderLetsAFormattableWriteItself() {
        Formattable value = builder -> builder.appendText("me");
        assertEquals("<me>", format("<{*}>", value));
        // A non-Formattable argument is not an exception; its placeholder becomes a message naming
        // the argument's class.
        assertEquals("<{Formattable argument expected, but Integer provided}>", format("<{*}>", 5));
    }

    @Test
    public void hexHasEightDigits() {
        TextBuilder builder = new TextBuilder();
        // Always eight lowercase hex digits, with -1 shown as its 32-bit two's complement.
        builder.appendHex(255);
        builder.appendChar(' ');
        builder.appendHex(-1);
        assertEquals("000000ff ffffffff", builder.toString());
    }

    @Test(expected = StringIndexOutOfBoundsException.class)
    public void negativeIndexIsRefused() {
        new TextBuilder().charAt(-1);
    }
}
