/*
 * Builds a DriverMenuPresenter from the component's context and the stored set and flag, set to
 * leave TO_BOTTOM. Each get call makes a new presenter. The set is handed over as held, and no
 * copy is made in this class.
 */
package app.factory;

import app.presenter.DriverMenuPresenter;

import app.data.action.ScreenTransition;

import java.util.Set;
import java.util.function.Supplier;

public final class SetScreenSupplier implements Supplier {
    public final boolean flag;
    public final FeatureComponent component;
    public final Set values;

    public SetScreenSupplier(FeatureComponent featureComponent, Set set, boolean flag) {
        this.component = featureComponent;
        this.values = set;
        this.flag = flag;
    }

    @Override // java.util.function.Supplier
    public final Object get() {
        DriverMenuPresenter driverMenuPresenter = new DriverMenuPresenter(this.component.context, this.values, this.flag);
        driverMenuPresenter.transition = ScreenTransition.TO_BOTTOM;
        return driverMenuPresenter;
    }
}
