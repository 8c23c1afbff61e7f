/*
 * Sorts views by height, elevation or top, list items by rank, index or pin state, prefetch tasks
 * by several keys, and text blocks by position.
 */
package app.view2;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Comparator;

import app.list.ListItem;
import listitems.PinnedItem;

import ordering.IndexedEntry;

import prefetch.PrefetchTask;

import ranking.RankedItem;

import textblocks.TextBlock;


// One comparator class for several orderings; kind picks which one is used.
public final class ViewSortComparator implements Comparator {
    /**
     * Fixed at construction; values 0 to 9 have cases, all others compare views by top.
     */
    public final int kind;

    public ViewSortComparator(int i) {
        this.kind = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        int result = 0;
        switch (this.kind) {
            case 0:
                ViewHeightInfo viewHeightInfo = (ViewHeightInfo) obj;
                ViewHeightInfo viewHeightInfo2 = (ViewHeightInfo) obj2;
                // Descending: taller content sorts first; heights 300 and 120 give -1, so the 300
                // view comes first.
                if (viewHeightInfo.getContentHeight() <= viewHeightInfo2.getContentHeight()) {
                    return viewHeightInfo.getContentHeight() >= viewHeightInfo2.getContentHeight() ? 0 : 1;
                }
                return -1;
            case 1:
                return Integer.compare(((RankedItem) obj).rank, ((RankedItem) obj2).rank);
            case 2:
                return Long.compare(((Long) obj).longValue(), ((Long) obj2).longValue());
            case 3:
                return ((IndexedEntry) obj).index - ((IndexedEntry) obj2).index;
            case 4:
                View view = (View) obj;
                View view2 = (View) obj2;
                float z = ViewCompat.getZ(view);
                float z2 = ViewCompat.getZ(view2);
                // Higher elevation sorts first.
                if (z > z2) {
                    return -1;
                }
                return z < z2 ? 1 : 0;
            case 5:
                PrefetchTask task = (PrefetchTask) obj;
                PrefetchTask task2 = (PrefetchTask) obj2;
                RecyclerView recyclerView = task.recyclerView;
                // Tasks with a RecyclerView come before those without; then immediate ones; then
                // higher velocity; then smaller distance; otherwise equal.
                if ((recyclerView == null) != (task2.recyclerView == null)) {
                    if (recyclerView == null) {
                        return 1;
                    }
                    return -1;
                } else if (task.immediate != task2.immediate) {
                    return task.immediate ? -1 : 1;
                } else {
                    // Reversed subtraction puts the faster task first: velocities 5 and 9 give 4,
                    // so the task with 9 leads.
                    int velocityDiff = task2.velocity - task.velocity;
                    if (velocityDiff != 0) {
                        return velocityDiff;
                    }
                    int distanceDiff = task.distance - task2.distance;
                    if (distanceDiff != 0) {
                        result = distanceDiff;
                    }
                    return result;
                }
            case 6:
                ListItem firstItem = (ListItem) obj;
                ListItem secondItem = (ListItem) obj2;
                // Pinned items rank -1 and others 10, so pinned ones sort first and each group
                // keeps its order in a stable sort.
                int firstRank = firstItem instanceof PinnedItem ? -1 : 10;
                int secondRank = secondItem instanceof PinnedItem ? -1 : 10;
                return Integer.compare(firstRank, secondRank);
            case 7:
                // Orders text blocks top to bottom by vertical centre.
                return Integer.compare(((TextBlock) obj).bounds.centerY(), ((TextBlock) obj2).bounds.centerY());
            case 8:
                // Orders by left edge, left to right; kind 9 repeats this.
                return Integer.compare(((TextBlock) obj).bounds.left, ((TextBlock) obj2).bounds.left);
            case 9:
                return Integer.compare(((TextBlock) obj).bounds.left, ((TextBlock) obj2).bounds.left);
            default:
                // Ascending by top edge, computed by subtraction.
                return ((View) obj).getTop() - ((View) obj2).getTop();
        }
    }
}
