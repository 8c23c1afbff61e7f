package views;

import android.view.View;

import binding.BindView;

import com.lanviren.taxi.driver.R;

import items.ViewItemBase;

/**
 * A list row that shows one line, its title.
 */
public final class TextRow implements BindView {

    public final ViewItemBase title;

    public TextRow(View itemView) {
        this.title = new ViewItemBase(itemView, R.id.row_title);
    }
}
