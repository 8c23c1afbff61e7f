package component;

import bindings.ScreenHost;
import bindings.ViewModel;

/**
 * The model of a screen whose parts are components (the order screen's).
 */
public abstract class ScreenModel extends ViewModel {

    public ScreenModel(ScreenHost host) {
        super(host);
    }
}
