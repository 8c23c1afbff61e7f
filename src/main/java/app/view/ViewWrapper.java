/*
 * List item view holder that also declares itself Bindable, adding no behaviour.
 */
package app.view;

import android.view.View;

import app.list.ItemViewHolder;

import app.binding.Bindable;

public final class ViewWrapper extends ItemViewHolder implements Bindable {

    public ViewWrapper(View view) {
        super(view);
    }
}
