package views;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

/** Makes the holder of a page of the client's info on the order's screen from its view. */
public final class ClientInfoViewHolderCreator implements Function1<View, RecyclerView.ViewHolder> {

    @Override
    public RecyclerView.ViewHolder invoke(View view) {
        return new RecyclerView.ViewHolder(view) {
        };
    }
}
