package mapui;

import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Gives a view's padding in pixels, read at each call. Kind 1 is the top padding.
 */
public final class PaddingCallback extends Lambda<Integer> implements Function0<Integer> {
    public final View view;
    public final int kind;

    public PaddingCallback(View view, int kind) {
        super(0);
        this.view = view;
        this.kind = kind;
    }

    @Override
    public Integer invoke() {
        return view.getPaddingTop();
    }
}
