package ladder;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.lanviren.taxi.driver.R;

import java.util.function.Consumer;

/**
 * The card list of the ladder screen. Each time its adapter's items change, the list is handed to
 * changeCallback.
 */
public final class LadderController {
    public final RecyclerView list;
    public Consumer<RecyclerView> changeCallback;

    public LadderController(Activity activity) {
        this.list = activity.findViewById(R.id.driverCardList);
    }

    /** Sets the adapter of the cards; the callback follows its changes. */
    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        list.setAdapter(adapter);
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                if (changeCallback != null) {
                    changeCallback.accept(list);
                }
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                onChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                onChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                onChanged();
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                onChanged();
            }
        });
    }
}
