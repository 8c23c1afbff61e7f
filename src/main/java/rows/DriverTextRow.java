/*
 * Ties a row's view to two ViewItemBase holders, one for the view's row_title id and one for its
 * row_subtitle id, made once when the row is built.
 */
package rows;

import adapters.ItemView;

import android.view.View;

import app.presentation.BindTarget;

import com.lanviren.taxi.driver.R;

import items.ViewItemBase;

/**
 * A list row with a title and a subtitle line.
 */
public final class DriverTextRow implements BindTarget, ItemView {
    public final ViewItemBase title;
    public final ViewItemBase subtitle;

    public DriverTextRow(View itemView) {
        this.title = new ViewItemBase(itemView, R.id.row_title);
        this.subtitle = new ViewItemBase(itemView, R.id.row_subtitle);
    }
}
