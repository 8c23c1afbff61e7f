package factories;

import android.app.Activity;
import android.view.View;

import com.lanviren.taxi.driver.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import imaging.BitmapLoader;

import timer.CountdownView;

/**
 * Builds, on first read of a screen's lazy, the part that kind names: 2 is an offer screen's
 * countdown sheet, 5 the
 * bitmap loader of a list row's image.
 */
public final class LazyInitializer extends Lambda implements Function0 {
    public final Object owner;
    public final int kind;

    public LazyInitializer(Object owner, int kind) {
        super(0);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 2:
                return new CountdownView((Activity) owner, R.id.offer_countdown);
            case 5:
                return new BitmapLoader((View) owner);
            default:
                throw new IllegalStateException("No lazy part of kind " + kind);
        }
    }
}
