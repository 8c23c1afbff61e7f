/*
 * Keeps a list of assignments, handed out in round-robin order by nextAssignment and replaced
 * wholesale, with a length cap, by replaceAssignments.
 */
package app.view2;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RolloutAssignments {
    public int position = 0;
    public ArrayList assignments;

    public RolloutAssignments(List list) {
        this.assignments = new ArrayList(list);
    }

    public synchronized List getAssignments() {
        return Collections.unmodifiableList(new ArrayList(this.assignments));
    }

    public Object nextAssignment() {
        // Wraps to the start at the end: with three entries, calls return indexes 0, 1, 2, 0; an
        // empty list throws.
        if (this.position >= this.assignments.size()) {
            this.position = 0;
        }
        ArrayList arrayList = this.assignments;
        int i = this.position;
        this.position = i + 1;
        return arrayList.get(i);
    }

    public synchronized boolean replaceAssignments(List list) {
        this.assignments.clear();
        // At most position entries are kept: with position 2, a five-item list stores only its
        // first two.
        if (list.size() > this.position) {
            Log.w("FirebaseCrashlytics", "Ignored 0 entries when adding rollout assignments. Maximum allowable: " + this.position, null);
            list = list.subList(0, this.position);
        }
        return this.assignments.addAll(list);
    }

    public RolloutAssignments() {
    }
}
