package component;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/**
 * A list of a screen: its items (its value) and the decorations its view draws them with.
 */
public class ListComponent extends ViewComponent {
    public final List<RecyclerView.ItemDecoration> decorations = new ArrayList<>();

    public ListComponent(Object owner, Function getter) {
        super(owner, getter);
    }

    public void addDecoration(RecyclerView.ItemDecoration decoration) {
        decorations.add(decoration);
    }

    public void setItems(List items) {
        setValue(items);
    }
}
