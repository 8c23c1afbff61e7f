package ui.timeline;

import android.view.View;

import inputs.StatusInputItem;

/**
 * The route timeline of a list row, found by its id in the row.
 */
public class TimelineRow extends StatusInputItem {

    /** kind is the variant number that the row holders pass. */
    public TimelineRow(View root, int id, int kind) {
        super(root, id);
    }
}
