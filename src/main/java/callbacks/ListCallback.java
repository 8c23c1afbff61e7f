package callbacks;

import androidx.recyclerview.widget.RecyclerView;

import java.util.function.Consumer;

/**
 * What a list controller does when its items change. Kind 11 brings the list back to its first
 * item, so a new ladder starts from its first card.
 */
public final class ListCallback implements Consumer<RecyclerView> {
    public final int kind;

    public ListCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(RecyclerView list) {
        list.scrollToPosition(0);
    }
}
