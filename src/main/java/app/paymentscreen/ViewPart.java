package app.paymentscreen;

import android.view.View;

import app.ui.ButtonComponent;
import app.ui.ListComponent;
import app.ui.TabComponent;
import app.ui.TextComponent;

import r8.ViewProperty;

/**
 * One view of the payment screen, as the screen's components: it shows an icon or a text, and runs
 * its handler when pressed.
 */
public final class ViewPart implements ButtonComponent, TextComponent, ListComponent, TabComponent {
    public final ViewProperty property;

    public ViewPart(View view) {
        this.property = new ViewProperty(view);
    }

    @Override
    public void setValue(Object value) {
        property.setValue(value);
    }

    @Override
    public void setHandler(Runnable handler) {
        property.setOnClick(handler);
    }
}
