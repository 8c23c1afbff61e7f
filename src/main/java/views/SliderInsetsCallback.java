package views;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.lanviren.taxi.driver.widget.SlideToActionView;

/**
 * Keeps the slider clear of the system bars: the bottom inset becomes its bottom margin. kind is
 * the variant number that the screen passes. The insets go on unconsumed.
 */
public final class SliderInsetsCallback implements OnApplyWindowInsetsListener {
    public final SlideToActionView slider;
    public final int kind;

    public SliderInsetsCallback(SlideToActionView slider, int kind) {
        this.slider = slider;
        this.kind = kind;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        android.view.ViewGroup.MarginLayoutParams params = (android.view.ViewGroup.MarginLayoutParams) slider.getLayoutParams();
        params.bottomMargin = bars.bottom;
        slider.setLayoutParams(params);
        return insets;
    }
}
