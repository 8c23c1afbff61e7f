package pageparsing;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import pages.PageBody;

public final class PageParser {

    private PageParser() {
    }

    /**
     * The body of the page's HTML; null when it has no body element.
     */
    public static PageBody parse(String html, int options) {
        Matcher matcher = Pattern.compile("<body[^>]*>(.*)</body>", options).matcher(html);
        return matcher.find() ? new PageBody(matcher.group(1)) : null;
    }
}
