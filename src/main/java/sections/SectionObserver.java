package sections;

import java.util.List;

import rows.RangeChange;

/**
 * Told which rows of a section list changed, so that it can show the change; animate says whether
 * the change is to be shown animated.
 */
public interface SectionObserver {

    void onInserted(boolean animate, List<RangeChange> changes);

    void onRemoved(boolean animate, List<RangeChange> changes);

    void onChanged(boolean animate, List<RangeChange> changes);
}
