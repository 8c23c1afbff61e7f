package settings;

import java.util.function.Supplier;

/**
 * A row that shows a progress: each part is read when the row is bound.
 */
public final class ProgressItem {
    public final Supplier progress;
    public final Supplier status;
    public final Supplier state;
    public final Supplier caption;

    public ProgressItem(Supplier progress, Supplier status, Supplier state, Supplier caption) {
        this.progress = progress;
        this.status = status;
        this.state = state;
        this.caption = caption;
    }
}
