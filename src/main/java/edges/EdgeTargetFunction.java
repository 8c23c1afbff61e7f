package edges;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.function.Function;

/**
 * How far a list must scroll to put an item's left edge one gap (a dimension resource) from the
 * list's left edge. kind is the variant number that the screens pass.
 */
public final class EdgeTargetFunction implements Function<View, Integer> {
    public final int kind;
    public final RecyclerView list;
    public final int gapRes;

    public EdgeTargetFunction(int kind, RecyclerView list, int gapRes) {
        this.kind = kind;
        this.list = list;
        this.gapRes = gapRes;
    }

    @Override
    public Integer apply(View view) {
        return view.getLeft() - list.getPaddingLeft() - list.getResources().getDimensionPixelSize(gapRes);
    }
}
