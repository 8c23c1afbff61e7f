package list;

import android.view.ViewGroup;

import java.util.function.Consumer;

/**
 * A list of a screen: its group, the listener of a tapped item and the listener of the end of the
 * list being reached. host draws the list, null while none is attached.
 */
public final class ListSection {
    public final ViewGroup group;
    public Consumer itemListener;
    public Runnable pageListener;
    public Object host;

    public ListSection(ViewGroup group) {
        this.group = group;
    }
}
