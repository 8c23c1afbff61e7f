package pageparsing;

import java.util.regex.Pattern;

/**
 * How pages are parsed: the pattern flags (tags in any case, bodies over several lines).
 */
public final class ParserConfig {
    private static final ParserConfig INSTANCE = new ParserConfig(Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

    public final int options;

    private ParserConfig(int options) {
        this.options = options;
    }

    public static ParserConfig getInstance() {
        return INSTANCE;
    }
}
