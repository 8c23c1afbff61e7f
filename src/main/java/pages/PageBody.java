package pages;

/**
 * The body of a web page: the HTML between its body tags.
 */
public final class PageBody {
    public final String html;

    public PageBody(String html) {
        this.html = html;
    }
}
