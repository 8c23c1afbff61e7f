package com.lanviren.taxi.driver.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * A field that shows the items picked from a list and, on a tap, lets the driver pick several of
 * them in a dialog. With none picked it shows the placeholder text in the placeholder colour.
 */
public class MultiSpinner<T> extends AppCompatTextView {

    /** The items of a multiple choice, their titles and which of them are picked. */
    public interface ItemsAdapter<T> {
        int getCount();

        T getItem(int position);

        String getTitle(int position);

        boolean isSelected(int position);

        void setSelected(int position, boolean selected);
    }

    public ItemsAdapter<T> itemsAdapter;
    public String placeholderText;
    public int placeholderColor;
    public Consumer selectedListener;
    private final int textColor;

    public MultiSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        textColor = getCurrentTextColor();
        setOnClickListener(view -> showChoice());
    }

    /** The listener receives the List of the picked items after each choice. */
    public void setSelectedListener(Consumer listener) {
        this.selectedListener = listener;
    }

    /** Shows the titles of the picked items, joined by commas. */
    public void updateItems() {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < itemsAdapter.getCount(); i++) {
            if (itemsAdapter.isSelected(i)) {
                titles.add(itemsAdapter.getTitle(i));
            }
        }
        setText(String.join(", ", titles));
        setTextColor(textColor);
    }

    /** Shows the placeholder when no item is picked. */
    public void applyPlaceholder() {
        if (getText().length() == 0) {
            setText(placeholderText);
            setTextColor(placeholderColor);
        }
    }

    private void showChoice() {
        ItemsAdapter<T> adapter = this.itemsAdapter;
        if (adapter == null) {
            return;
        }
        int count = adapter.getCount();
        CharSequence[] titles = new CharSequence[count];
        boolean[] checked = new boolean[count];
        for (int i = 0; i < count; i++) {
            titles[i] = adapter.getTitle(i);
            checked[i] = adapter.isSelected(i);
        }
        new AlertDialog.Builder(getContext())
                .setMultiChoiceItems(titles, checked, (dialog, which, isChecked) -> checked[which] = isChecked)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    List<T> picked = new ArrayList<>();
                    for (int i = 0; i < count; i++) {
                        adapter.setSelected(i, checked[i]);
                        if (checked[i]) {
                            picked.add(adapter.getItem(i));
                        }
                    }
                    updateItems();
                    applyPlaceholder();
                    if (selectedListener != null) {
                        selectedListener.accept(picked);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
