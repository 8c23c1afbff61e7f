package views;

import com.lanviren.taxi.driver.widget.SlideToActionView;

/** The action of the order's slide-to-act control. */
public final class SliderActionBinding {
    public final SlideToActionView slider;

    public SliderActionBinding(SlideToActionView slider) {
        this.slider = slider;
    }
}
