package topup;

/**
 * The title and the subtitle of a top-up row.
 */
public final class TopUpTexts {

    public final String title;
    public final String subtitle;

    public TopUpTexts(String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }
}
