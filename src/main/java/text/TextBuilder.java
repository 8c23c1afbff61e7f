/*
 * Wraps a StringBuilder to build text, adding array-aware value printing, fixed-width hex output
 * and a brace-placeholder formatter. Every append path writes to the same buffer. appendFormat
 * hands each argument to appendValue, which recurses into nested arrays, and it calls itself to
 * report a mismatched argument.
 */
package text;

import util.Strings;

import java.lang.reflect.Array;

/**
 * Mutable sequence of characters convertible to an immutable string.
 * You can also format strings easier and append values of specific types.
 */
public final class TextBuilder implements Appendable, CharSequence {

	public final StringBuilder buffer = new StringBuilder();
	
	public TextBuilder() {		
	}
	
    public void appendChar(char c) { 
    	buffer.append(c); 
    }

    public void appendValue(Object value) {
        StringBuilder text = this.buffer;
        // Null and non-array values go through String.valueOf, so null prints as null; arrays of
        // any component type, primitives included, print as [a, b] with elements handled
        // recursively, e.g. new int[][]{{1}, {2, 3}} gives [[1], [2, 3]].
        if (value == null || !value.getClass().isArray()) {
            text.append(String.valueOf(value));
        }
        else {
            appendChar('[');
            int n = Array.getLength(value);
            for (int i = 0; i < n; i++) {
                Object item = Array.get(value, i);
                if (i > 0)
                    appendText(", ");
                appendValue(item);
            }
            text.append(']');
        }
    }
    
    public void appendText(String text) { 
    	buffer.append(text); 
    }
    
    @Override
    public char charAt(int index) {
        // Only negative indexes are rejected here; an index past the end is left to
        // StringBuilder.charAt.
        if (index < 0)
            throw new StringIndexOutOfBoundsException(index);
        return buffer.charAt(index);
    }
    
    /**
     * Always writes eight digits, most significant nibble first, keeping leading zeros: 0x1F
     * writes the digit at index 0 six times, then those at indexes 1 and 15.
     */
    public void appendHex(int x) {
        for (int i = 0; i < 8; i++) {
            // The unsigned shift leaves higher nibbles above this one, so the mask below keeps
            // only the low four bits; for example, for i = 1 the shift is 24 and eight bits
            // remain.
            int nibble = x >>> 28 - i * 4;
            if (0 == nibble && i < 0)
                continue;
            appendChar(Strings.HEX_DIGITS[nibble & 0xF]);
        }
    }
    
    public void appendFormat(String format, Object... args) {
        // Without arguments the format is appended as is, placeholders included.
        if (args == null || args.length == 0) {
            appendText(format);
        }
        else {
            StringBuilder sb = this.buffer;
            int k = 0;
            if (format != null) {
                int N = format.length();
                int i = 0;
                while (k < args.length) {
                    int j = format.indexOf('{', i);
                    if (j < 0)
                        break;
                    int x = j + 1;
                    // {} takes the next argument through appendValue; the x < N check keeps a
                    // trailing brace from reading past the end.
                    if (x < N && format.charAt(x) == '}') {
                        Object argument = args[k];
                        sb.append(format, i, j);
                        appendValue(argument);
                        k++;
                        i = j + 2;
                    }
                    else if (j + 2 < N && format.charAt(j + 1) == '*' && format.charAt(j + 2) == '}') {
                        sb.append(format, i, j);
                        Object argument = args[k];
                        if (argument instanceof Formattable) {
                            ((Formattable) argument).formatTo(this);
                        }
                        else {
                            appendFormat("{{} argument expected, but {} provided}", Strings.nameOf(Formattable.class), Strings.typeNameOf(argument));
                        }
                        k++;
                        i = j + 3;
                    }
                    else {
                        // Any other brace is copied along with the text before it, and scanning
                        // resumes just after it, so {x} stays literal.
                        sb.append(format, i, x);
                        i = x;
                    }
                }
                // The rest of the format is copied verbatim, including placeholders left over once
                // the arguments run out.
                sb.append(format, i, N);
            }
            // Surplus arguments, or all of them when format is null, are appended as " :" plus the
            // value: appendFormat("a{}b", 1, 2) gives a1b :2.
            while (k < args.length) {
                Object argument = args[k];
                sb.append(" :");
                appendValue(argument);
                k++;
            }
        }
    }
    
    @Override
    public int length() {
        return buffer.length();
    }
    
    @Override
    public CharSequence subSequence(int start, int end) {
        // Negative bounds are rejected here; other range errors come from
        // StringBuilder.subSequence.
        if (start < 0) {
            throw new StringIndexOutOfBoundsException(start);
        }
        if (end < 0) {
            throw new StringIndexOutOfBoundsException(end);
        }
        return buffer.subSequence(start, end);
    }
    
    @Override
    public String toString() {
        return buffer.substring(0);
    }	
	
    @Override 
    public Appendable append(CharSequence csq) { 
    	buffer.append(csq); 
    	return this; 
    }

    @Override 
    public Appendable append(CharSequence csq, int start, int end) { 
    	buffer.append(csq, start, end); 
    	return this; 
    }

    @Override 
    public Appendable append(char c) { 
    	buffer.append(c); 
    	return this; 
    }

}
