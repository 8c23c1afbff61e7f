/*
 * Builds a GET_IN_TOUCH flow state for one contact with the component's context, opening
 * LEFT_TO_RIGHT. Case 0 and the default build the state the same way, so the kind given to the
 * constructor does not change the result. A new state is built on each get call, and the context
 * is read then rather than when the supplier is made.
 */
package app.factory;

import app.data.action.ScreenTransition;
import app.flow.BaseFlowState;
import app.flow.FlowType;

import entity.Contact;

import ub.ScreenContext;

import java.util.function.Supplier;

public final class GetInTouchSupplier implements Supplier {
    public final int kind;
    public final FeatureComponent component;
    public final Contact contact;

    public GetInTouchSupplier(FeatureComponent featureComponent, Contact contact, int kind) {
        this.kind = kind;
        this.component = featureComponent;
        this.contact = contact;
    }

    @Override // java.util.function.Supplier
    public final Object get() {
        // The contact is passed on as stored; a null contact reaches BaseFlowState unchanged.
        switch (this.kind) {
            case 0:
                FlowType flowType = FlowType.GET_IN_TOUCH;
                ScreenContext screenContext = this.component.context;
                Contact contact = this.contact;
                BaseFlowState baseFlowState = new BaseFlowState(screenContext, flowType, contact);
                baseFlowState.transition = ScreenTransition.LEFT_TO_RIGHT;
                return baseFlowState;
            default:
                FlowType flowType2 = FlowType.GET_IN_TOUCH;
                ScreenContext screenContext2 = this.component.context;
                Contact contact2 = this.contact;
                BaseFlowState baseFlowState2 = new BaseFlowState(screenContext2, flowType2, contact2);
                baseFlowState2.transition = ScreenTransition.LEFT_TO_RIGHT;
                return baseFlowState2;
        }
    }
}
