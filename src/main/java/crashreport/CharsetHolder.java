package crashreport;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * The charset of the texts in crash reports.
 */
public final class CharsetHolder {
    public static final Charset CHARSET = StandardCharsets.UTF_8;

    private CharsetHolder() {
    }
}
