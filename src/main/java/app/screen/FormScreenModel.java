package app.screen;

import app.viewmodel.ViewModelHost;

/**
 * The base of the form screens' view models; each belongs to the host that drives it.
 */
public abstract class FormScreenModel extends ScreenModel {

    public final ViewModelHost host;

    protected FormScreenModel(ViewModelHost host) {
        this.host = host;
    }
}
