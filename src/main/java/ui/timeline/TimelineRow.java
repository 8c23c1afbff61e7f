package ui.timeline;

import android.view.View;

import items.OnTheWayButtonBase;

/**
 * The route timeline of a list row, found by its id in the row.
 */
public class TimelineRow extends OnTheWayButtonBase {

    /** kind is the variant number that the row holders pass. */
    public TimelineRow(View root, int id, int kind) {
        super(root, id);
    }
}
