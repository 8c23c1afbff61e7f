package views;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Makes one item of a screen, picked by variant, when the screen's lazy field is first read; the
 * screen's layout must be set by then.
 */
public abstract class ScreenItemFactory<A> extends Lambda<Object> implements Function0<Object> {

    public final A activity;
    public final int variant;

    protected ScreenItemFactory(A activity, int variant) {
        super(0);
        this.activity = activity;
        this.variant = variant;
    }
}
