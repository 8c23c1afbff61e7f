package core;

import viewmodel.Model;
import viewmodel.ModelHost;

/**
 * The model of a screen; its items are assigned by the host that created it.
 */
public abstract class BaseModel implements Model {

    public final ModelHost host;

    public BaseModel(ModelHost host) {
        this.host = host;
    }
}
