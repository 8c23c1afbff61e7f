package s7;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import java.util.function.BiFunction;

import K9.Pair;

import ld.ConfirmEvent;
import ld.ConfirmEventType;

/**
 * Makes the view of one list item in its list's group. Variant 7 is a channel of the channel choice
 * screen: a check box for the (channel, checked) pair, whose changes go to the builder's events as
 * the same pair.
 */
public final class ScreenItem implements BiFunction<ViewGroup, Object, View> {
    public final int variant;
    public final Yd.ScreenBuilder builder;
    public final od.ScreenModel strings;

    public ScreenItem(int variant, Yd.ScreenBuilder builder, od.ScreenModel strings) {
        this.variant = variant;
        this.builder = builder;
        this.strings = strings;
    }

    @Override
    public View apply(ViewGroup parent, Object item) {
        if (variant != 7) {
            throw new IllegalStateException("No item view of variant " + variant);
        }
        Pair pair = (Pair) item;
        CheckBox box = new CheckBox(parent.getContext());
        box.setText(String.valueOf(pair.first));
        box.setChecked((Boolean) pair.second);
        box.setOnCheckedChangeListener((button, checked) ->
                builder.events.onNext(new ConfirmEvent(ConfirmEventType.TOGGLE_CHANNEL, new Pair(pair.first, checked))));
        return box;
    }
}
