/*
 * Collects state-and-value pairs in the order they are added, and build turns them into one
 * Android selector. The states and values lists stay index-aligned because each add appends to
 * both.
 */
package styling;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import java.util.ArrayList;
import java.util.List;

import selectors.StateListBuilder;

/**
 * Kind 0 builds a ColorStateList from colour ints, kind 1 a StateListDrawable from drawables. The
 * state flag is the view's selected state.
 */
public final class SelectorBuilder implements StateListBuilder {
    public final int kind;
    private final List<int[]> states = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();

    public SelectorBuilder(int kind) {
        this.kind = kind;
    }

    @Override
    public void add(Object value, boolean selected) {
        // A negated attribute id matches when the view is not selected. So add(value, true) and
        // add(value, false) together cover both cases.
        states.add(new int[]{selected ? android.R.attr.state_selected : -android.R.attr.state_selected});
        values.add(value);
    }

    @Override
    public void add(Object value) {
        // An empty state set matches every state. Android picks the first entry that matches, so
        // this entry belongs last as the fallback, or it hides every entry after it.
        states.add(new int[0]);
        values.add(value);
    }

    @Override
    public Object build() {
        if (kind == 0) {
            int[] colors = new int[values.size()];
            for (int i = 0; i < colors.length; i++) {
                colors[i] = (Integer) values.get(i);
            }
            return new ColorStateList(states.toArray(new int[0][]), colors);
        }
        // Any kind other than 0 lands here, and each value must then be a Drawable.
        StateListDrawable drawable = new StateListDrawable();
        for (int i = 0; i < values.size(); i++) {
            drawable.addState(states.get(i), (Drawable) values.get(i));
        }
        return drawable;
    }
}
