/*
 * Builds a new screen for the stored address on each get(), always with the TO_BOTTOM transition.
 * Indexes 1 and 2 give an AddressEditHandle; 0 and any other value give an AddressViewHandle. Each
 * handle gets the feature component's context and the same Address.
 */
package app.factory;

import app.addressedit.AddressEditHandle;
import app.addressview.AddressViewHandle;
import app.data.action.ScreenTransition;
import model.Address;

public final class ScreenSupplier implements java.util.function.Supplier {
    // Selects which screen get() builds.
    public final int index;
    public final Address dependency;
    /**
     * A FeatureComponent rather than a ServiceContainer; only its context field is read.
     */
    public final FeatureComponent container;

    public ScreenSupplier(FeatureComponent container, Address address, int index) {
        this.index = index;
        this.container = container;
        this.dependency = address;
    }

    @Override
    public final Object get() {
        switch (this.index) {
            case 0:
                AddressViewHandle viewHandle = new AddressViewHandle(this.container.context, this.dependency);
                // Every branch sets TO_BOTTOM, so the index only decides between view and edit.
                viewHandle.transition = ScreenTransition.TO_BOTTOM;
                return viewHandle;
            case 1:
                AddressEditHandle editHandle = new AddressEditHandle(this.container.context, this.dependency);
                editHandle.transition = ScreenTransition.TO_BOTTOM;
                return editHandle;
            case 2:
                AddressEditHandle editHandle2 = new AddressEditHandle(this.container.context, this.dependency);
                editHandle2.transition = ScreenTransition.TO_BOTTOM;
                return editHandle2;
            default:
                AddressViewHandle viewHandle2 = new AddressViewHandle(this.container.context, this.dependency);
                viewHandle2.transition = ScreenTransition.TO_BOTTOM;
                return viewHandle2;
        }
    }
}
