package callbacks;

import android.view.View;
import android.view.ViewGroup;

import java.util.function.Consumer;

/**
 * What a snapping list does with the item that it settles on. Kind 11 marks that item selected
 * and its siblings not, so the card in place shows as the current one.
 */
public final class SnapCallback implements Consumer<View> {
    public final int kind;

    public SnapCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(View view) {
        ViewGroup parent = (ViewGroup) view.getParent();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            child.setSelected(child == view);
        }
    }
}
