/*
 * Keeps the menu state of one activity: a replaceable list of entries and a selected entry, both
 * plain fields set without checks.
 */
package menubar;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;

import navigation.ScreenMenu;

/**
 * The menu bar of an activity: its entries, in order, and the one selected.
 */
public final class ActivityMenuBar implements ScreenMenu {
    public final Activity activity;
    public final Object host;
    public final View view;
    public ArrayList<Object> entries = new ArrayList<>();
    public Object selected;

    public ActivityMenuBar(Activity activity, Object host, View view) {
        this.activity = activity;
        this.host = host;
        this.view = view;
    }

    public void setEntries(ArrayList<Object> entries) {
        // Keeps the caller's list itself rather than a copy, so later changes to that list show
        // here.
        this.entries = entries;
    }

    /**
     * Accepts any entry, even one that is not in entries, and notifies nothing.
     */
    public void select(Object entry) {
        selected = entry;
    }
}
