/*
 * A dialog whose one vertical layout holds one of three contents: item rows, a progress spinner or
 * a message. Each show method clears the layout before it adds anything, so calls replace the
 * content rather than stack it.
 */
package widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.data.action.ActionButton;
import app.data.action.ItemsView;

import java.util.List;

/**
 * A dialog that shows a list of items (each an ActionButton's label), a loading state or a
 * message, one at a time.
 */
public class ItemsDialog extends Dialog implements ItemsView {
    public final LinearLayout content;

    public ItemsDialog(Context context) {
        super(context);
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        setContentView(content);
    }

    @Override
    public void showItems(List list) {
        // After clearing, an empty list leaves the dialog blank.
        content.removeAllViews();
        for (Object item : list) {
            TextView row = new TextView(getContext());
            // ActionButton items show their label; any other item shows String.valueOf, so a null
            // item shows the text "null".
            row.setText(item instanceof ActionButton ? ((ActionButton) item).label : String.valueOf(item));
            content.addView(row);
        }
    }

    @Override
    public void showLoading() {
        content.removeAllViews();
        content.addView(new ProgressBar(getContext()));
    }

    @Override
    public void showMessage(String str) {
        content.removeAllViews();
        TextView message = new TextView(getContext());
        message.setText(str);
        content.addView(message);
    }
}
