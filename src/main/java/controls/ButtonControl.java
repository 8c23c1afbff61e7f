package controls;

import android.app.Activity;

import items.ButtonItemBase;

import android.view.View;

import java.util.function.BooleanSupplier;

/**
 * A button of a screen. A tap goes to clickListener while stateProvider says that the button may
 * act; without a state provider it always may.
 */
public final class ButtonControl extends ButtonItemBase {
    public View.OnClickListener clickListener;
    public BooleanSupplier stateProvider;

    public ButtonControl(Activity activity, int id) {
        super(activity, id);
        view.setOnClickListener(clicked -> {
            if (clickListener != null && (stateProvider == null || stateProvider.getAsBoolean())) {
                clickListener.onClick(clicked);
            }
        });
    }
}
