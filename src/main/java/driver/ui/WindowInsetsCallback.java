package driver.ui;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Keeps a view clear of the system bars. Kind 0 gives the offer card's side panel the bottom bar's
 * height as its bottom padding, so that its touches end above the bar.
 */
public final class WindowInsetsCallback implements OnApplyWindowInsetsListener {
    public final View view;
    public final int kind;

    public WindowInsetsCallback(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View target, WindowInsetsCompat insets) {
        int bottom = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom;
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), bottom);
        return insets;
    }
}
