/*
 * Binding component that holds the bindings for the offers screen, attached to the given host
 * scope.
 */
package scheduledjobs;

import bindings.ActionBinding;
import bindings.ComponentHost;
import bindings.DateBinding;
import bindings.InputBinding;
import bindings.ListBinding;
import bindings.StateBinding;

import component.BindingComponent;

public final class OfferScreenState extends BindingComponent {
    public StateBinding offerList;
    public StateBinding orderList;
    public DateBinding dayFormatter;
    public InputBinding offerStatus;
    public ListBinding priceView;
    public StateBinding dateView;
    public ActionBinding routeView;

    /**
     * Only hands the scope to BindingComponent; the binding fields are not set here and stay null
     * until assigned.
     */
    public OfferScreenState(ComponentHost scope) {
        super(scope);
    }
}
