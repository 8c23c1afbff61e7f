package J8;

import android.view.LayoutInflater;
import android.view.View;

import com.lanviren.taxi.driver.R;

import E8.ScreenBinding;

import ui.ScreenParams;

/**
 * Binds a form screen's views in its params' container; variant 0 is the driver's documents form.
 */
public final class FormPresenter implements ScreenBinding {
    public final ScreenParams params;
    public final int variant;
    public final View view;

    public FormPresenter(ScreenParams params, int variant) {
        this.params = params;
        this.variant = variant;
        switch (variant) {
            default:
                view = LayoutInflater.from(params.container.getContext()).inflate(R.layout.activity_documents, params.container, false);
        }
        params.container.addView(view);
    }
}
