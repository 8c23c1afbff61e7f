package app.payment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PaymentStateTest {

    @Test
    public void bindingShowsCloseOrDoneByTheApprovalFlag() {
        PaymentState state = new PaymentState(null);
        state.approvalRequired = true;
        state.bind(new PaymentPresenterContract() { });
        assertTrue(state.closeButton.visible);
        assertFalse(state.doneButton.visible);

        state.approvalRequired = false;
        state.bind(null);
        assertTrue(state.closeButton.visible);
        state.bind(new PaymentPresenterContract() { });
        assertFalse(state.closeButton.visible);
        assertTrue(state.doneButton.visible);
    }

    @Test(expected = ClassCastException.class)
    public void bindingAnotherContractFails() {
        new PaymentState(null).bind("not a contract");
    }
}
