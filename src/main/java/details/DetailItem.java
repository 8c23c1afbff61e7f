package details;

/**
 * A row of details: the detail's title and description.
 */
public final class DetailItem {
    public final Detail detail;

    public DetailItem(Detail detail) {
        this.detail = detail;
    }

    public static final class Detail {
        public final String title;
        public final String description;

        public Detail(String title, String description) {
            this.title = title;
            this.description = description;
        }
    }
}
