package screens;

import bindings.ScreenHost;
import bindings.ViewModel;

/**
 * The model of a screen whose items are bindings properties (the offer screens' models).
 */
public abstract class BaseScreenModel extends ViewModel {

    public BaseScreenModel(ScreenHost host) {
        super(host);
    }
}
