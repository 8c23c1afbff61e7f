package detailui;

import android.view.LayoutInflater;
import android.view.View;

import app.di.AppComponent;

import com.lanviren.taxi.driver.R;

import controller.ScreenController;

import io.reactivex.rxjava3.subjects.PublishSubject;

import ui.ScreenEvent;
import ui.ScreenParams;

/** The order detail screen's view, built in its params' container; events carries what the driver does on it. */
public final class OrderDetailScreen implements ScreenController {
    public final ScreenParams params;
    public final AppComponent component;
    public final View root;
    public final PublishSubject<ScreenEvent> events = PublishSubject.create();

    public OrderDetailScreen(ScreenParams params, AppComponent component) {
        this.params = params;
        this.component = component;
        root = LayoutInflater.from(params.container.getContext()).inflate(R.layout.screen_order_detail, params.container, false);
        params.container.addView(root);
    }
}
