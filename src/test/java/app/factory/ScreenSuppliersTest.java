package app.factory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.addressedit.AddressEditHandle;
import app.addressview.AddressViewHandle;
import app.data.action.ScreenTransition;
import app.flow.BaseFlowState;
import app.flow.FlowType;

import entity.Contact;

import ja.AddressFlow;

import model.Address;

import org.junit.Test;

import payments.PaymentMethodKind;

import ub.ScreenContext;

import wallet.topup.CardFlow;

public class ScreenSuppliersTest {

    private final ScreenContext context = new ScreenContext() { };
    private final FeatureComponent component = new FeatureComponent(null, context, null);
    private final Address account = new Address("acc-1");

    @Test
    public void addressSupplierShowsTheAccountOrEditsIt() {
        Object shown = new ScreenSupplier(component, account, 0).get();
        assertTrue(shown instanceof AddressViewHandle);
        assertSame(account, ((AddressViewHandle) shown).address);
        assertSame(context, ((AddressViewHandle) shown).context);
        assertEquals(ScreenTransition.TO_BOTTOM, ((AddressViewHandle) shown).transition);
        assertTrue(new ScreenSupplier(component, account, 1).get() instanceof AddressEditHandle);
        assertTrue(new ScreenSupplier(component, account, 2).get() instanceof AddressEditHandle);
        assertTrue(new ScreenSupplier(component, account, -1).get() instanceof AddressViewHandle);
        ScreenSupplier supplier = new ScreenSupplier(component, account, 1);
        assertNotSame(supplier.get(), supplier.get());
    }

    @Test
    public void mtnSupplierFixesTheMethodOrTakesTheGivenOne() {
        ByMtnScreenSupplier fixed = new ByMtnScreenSupplier(component, account);
        AddressFlow flow = (AddressFlow) fixed.get();
        assertEquals(0, fixed.kind);
        assertEquals(PaymentMethodKind.BY_MTN, flow.method);
        assertSame(account, flow.address);
        assertEquals(ScreenTransition.TO_BOTTOM, flow.transition);
        ByMtnScreenSupplier given = new ByMtnScreenSupplier(component, account, PaymentMethodKind.BY_CARD);
        assertEquals(1, given.kind);
        assertEquals(PaymentMethodKind.BY_CARD, ((AddressFlow) given.get()).method);
    }

    @Test
    public void getInTouchAndCardSuppliersBuildFreshFlows() {
        Contact contact = new Contact();
        GetInTouchSupplier getInTouch = new GetInTouchSupplier(component, contact, 3);
        BaseFlowState state = (BaseFlowState) getInTouch.get();
        assertEquals(FlowType.GET_IN_TOUCH, state.type);
        assertSame(contact, state.dependency);
        assertEquals(ScreenTransition.LEFT_TO_RIGHT, state.transition);
        assertNotSame(state, getInTouch.get());

        CardFlow card = (CardFlow) new ScreenWithArgsSupplier(component, "100", "USD", 1).get();
        assertEquals("100", card.first);
        assertEquals("USD", card.second);
        assertSame(context, card.context);
    }
}
