/*
 * Sorts entries into waiting, active and finished, plus known, the full set last passed to
 * updateKnown. updateKnown adds new entries to waiting and drops vanished ones, activate moves an
 * entry out of waiting or finished into active, and deactivate takes it out of waiting or active.
 * Every method locks the instance, but the getters return the live sets, so a caller that iterates
 * them must hold the lock.
 */
package selection;

import app.bridge.MultiActionConsumer;


import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;

import model.Entry;

import util.Utils;

public final class SelectionState {
    public final LinkedHashSet waiting = new LinkedHashSet();
    public final LinkedHashSet active = new LinkedHashSet();
    public final LinkedHashSet finished = new LinkedHashSet();
    public final HashSet known = new HashSet();
    /**
     * A limit of zero or less turns fillActive into a no-op.
     */
    public int limit = 0;

    public final synchronized void clear() {
        this.known.clear();
        this.waiting.clear();
        this.active.clear();
        this.finished.clear();
    }

    public final synchronized LinkedHashSet getActive() {
        return this.active;
    }

    public final synchronized LinkedHashSet getFinished() {
        return this.finished;
    }

    public final synchronized LinkedHashSet getWaiting() {
        return this.waiting;
    }

    /**
     * Only this instance is locked while the other one is read.
     */
    public final synchronized void copyFrom(SelectionState selectionState) {
        clear();
        this.known.addAll(selectionState.known);
        this.waiting.addAll(selectionState.waiting);
        this.active.addAll(selectionState.active);
        this.finished.addAll(selectionState.finished);
    }

    public final synchronized void activate(Entry entry) {
        // An entry that is already active, or is in none of the sets, is ignored.
        if (!this.waiting.remove(entry) && !this.finished.remove(entry)) {
            return;
        }
        this.active.add(entry);
    }

    public final synchronized boolean deactivate(Entry entry) {
        if (!this.waiting.remove(entry) && !this.active.remove(entry)) {
            return false;
        }
        // An entry that updateKnown has dropped is discarded rather than parked in finished.
        if (this.known.contains(entry)) {
            this.finished.add(entry);
        }
        return true;
    }

    public final synchronized void fillActive() {
        int currentLimit = this.limit;
        if (currentLimit > 0) {
            LinkedHashSet finished = getFinished();
            // The room is the limit minus the waiting entries, capped by the finished count: a
            // limit of 5 with 2 waiting and 4 finished gives 3.
            int min = Math.min(currentLimit - getWaiting().size(), finished.size());
            if (min > 0) {
                Iterator it = finished.iterator();
                // The picks are copied out first, so the finished set is not being iterated while
                // the consumer runs.
                ArrayList arrayList = new ArrayList(min);
                for (int i = 0; i < min; i++) {
                    arrayList.add((Entry) it.next());
                }
                arrayList.forEach(new MultiActionConsumer(this, 3));
            }
        }
    }

    public final synchronized boolean setLimit(int newLimit) {
        if (newLimit == this.limit) {
            return false;
        }
        this.limit = newLimit;
        return true;
    }

    public final synchronized boolean updateKnown(LinkedHashSet linkedHashSet) {
        HashSet hashSet;
        hashSet = new HashSet(this.known);
        // Entries that were known but are missing from the new set leave waiting, finished and
        // known, while active keeps them.
        hashSet.removeAll(linkedHashSet);
        LinkedHashSet linkedHashSet2 = new LinkedHashSet(linkedHashSet);
        // Entries already known or active don't count as new, so the method returns true only when
        // waiting gained something.
        linkedHashSet2.removeAll(this.known);
        linkedHashSet2.removeAll(this.active);
        this.waiting.removeAll(hashSet);
        this.finished.removeAll(hashSet);
        this.known.removeAll(hashSet);
        this.waiting.addAll(linkedHashSet2);
        this.known.addAll(linkedHashSet);
        return Utils.isNotEmpty(linkedHashSet2);
    }
}
