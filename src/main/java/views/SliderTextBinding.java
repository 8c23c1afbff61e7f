package views;

import com.lanviren.taxi.driver.widget.SlideToActionView;

/** The text of the order's slide-to-act control. */
public final class SliderTextBinding {
    public final SlideToActionView slider;

    public SliderTextBinding(SlideToActionView slider) {
        this.slider = slider;
    }
}
