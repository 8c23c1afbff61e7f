package recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The base of the app's list row holders.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
