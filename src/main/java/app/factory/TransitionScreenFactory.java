/*
 * Builds one list-based screen per get call from the component's context and the stored items,
 * picked by kind. Kind 0 builds a top-up list that fades. Kind 1 builds a configuration fragment
 * that leaves TO_BOTTOM, and kind 2 a side menu that opens LEFT_TO_RIGHT. Kind 4 and any other
 * unnamed value build a generic list flow, also LEFT_TO_RIGHT. Kind 3 builds the configuration
 * fragment without assigning a transition, so it keeps whatever ConfigurationFragment starts with.
 */
package app.factory;

import app.data.action.ScreenTransition;

import app.presenter.ConfigurationFragment;
import app.presenter.SideMenuView;

import wallet.topup.TopUpListFlow;

import ha.ListFlow;

import java.util.List;
import java.util.function.Supplier;

public final class TransitionScreenFactory implements Supplier {
    public final int kind;
    public final FeatureComponent component;
    /**
     * Passed to every screen as held; this class makes no copy.
     */
    public final List items;

    public TransitionScreenFactory(FeatureComponent featureComponent, List list, int kind) {
        this.kind = kind;
        this.component = featureComponent;
        this.items = list;
    }

    @Override // java.util.function.Supplier
    public final Object get() {
        switch (this.kind) {
            case 0:
                TopUpListFlow topUpListFlow = new TopUpListFlow(this.component.context, this.items);
                topUpListFlow.transition = ScreenTransition.FADE;
                return topUpListFlow;
            case 1:
                FeatureComponent featureComponent = this.component;
                ConfigurationFragment configurationFragment = new ConfigurationFragment(featureComponent.context, this.items);
                configurationFragment.transition = ScreenTransition.TO_BOTTOM;
                return configurationFragment;
            case 2:
                SideMenuView sideMenuView = new SideMenuView(this.component.context, this.items);
                sideMenuView.transition = ScreenTransition.LEFT_TO_RIGHT;
                return sideMenuView;
            case 3:
                FeatureComponent featureComponent2 = this.component;
                return new ConfigurationFragment(featureComponent2.context, this.items);
            default:
                ListFlow listFlow = new ListFlow(this.component.context, this.items);
                listFlow.transition = ScreenTransition.LEFT_TO_RIGHT;
                return listFlow;
        }
    }
}
