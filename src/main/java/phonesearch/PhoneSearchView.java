package phonesearch;

import com.lanviren.taxi.driver.R;

import formatting.TextFormatter;

import labels.ScreenStrings;

import layouts.PhoneSearchLayout;

import ui.ViewContext;

import view.ScreenView;

/**
 * The phone search screen's view, built in its context. kind is the variant number that the
 * presenter passes.
 */
public final class PhoneSearchView extends ScreenView {

    public PhoneSearchView(ViewContext context, int kind) {
        super(context, kind, R.layout.screen_phone_search);
        this.layout = new PhoneSearchLayout(root, context);
    }

    public TextFormatter formats() {
        return new TextFormatter();
    }

    public ScreenStrings strings() {
        return new ScreenStrings(context.container.getResources());
    }
}
