package centering;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import snap.Alignment;

import java.util.function.Function;

/**
 * How far a list must scroll to put an item's centre on the list's centre (Alignment.CENTER).
 * kind is the variant number that the screens pass.
 */
public final class CenterTargetFunction implements Function<View, Integer> {
    public final RecyclerView list;
    public final Alignment alignment;
    public final int gapRes;
    public final int kind;

    public CenterTargetFunction(RecyclerView list, Alignment alignment, int gapRes, int kind) {
        this.list = list;
        this.alignment = alignment;
        this.gapRes = gapRes;
        this.kind = kind;
    }

    @Override
    public Integer apply(View view) {
        int listCenter = (list.getPaddingLeft() + list.getWidth() - list.getPaddingRight()) / 2;
        return (view.getLeft() + view.getRight()) / 2 - listCenter;
    }
}
