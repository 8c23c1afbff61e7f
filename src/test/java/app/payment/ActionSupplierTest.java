package app.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import app.actions.AddAction;
import app.actions.AddRequest;
import app.actions.ApprovalValue;
import app.action.PaymentAction;
import app.action.PaymentActionRequest;
import app.action.ReportReason;
import app.media.ProgressEvent;
import app.requests.ActionRequest;
import app.requests.ActionType;

import io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty;

import org.junit.Test;

public class ActionSupplierTest {

    @Test
    public void wrongTotalButtonReportsThePayment() {
        PaymentActionRequest request = (PaymentActionRequest) new ActionSupplier(0).get();
        assertEquals(PaymentAction.REPORT, request.type);
        assertEquals(ReportReason.WRONG_TOTAL, request.payload);
    }

    @Test
    public void specialIdsGiveNullOrTheEmptyCompletable() {
        assertNull(new ActionSupplier(9).get());
        assertSame(CompletableEmpty.INSTANCE, new ActionSupplier(26).get());
    }

    @Test
    public void imageSourcesAndApprovalFlagsFollowTheId() {
        ActionRequest camera = (ActionRequest) new ActionSupplier(3).get();
        ActionRequest gallery = (ActionRequest) new ActionSupplier(8).get();
        assertEquals(ActionType.OBTAIN_IMAGE, camera.type);
        assertEquals(ProgressEvent.CAMERA, camera.payload);
        assertEquals(ProgressEvent.GALLERY, gallery.payload);
        assertEquals(Boolean.FALSE, ((ApprovalValue) ((ActionRequest) new ActionSupplier(11).get()).payload).payload);
        assertEquals(Boolean.TRUE, ((ApprovalValue) ((ActionRequest) new ActionSupplier(12).get()).payload).payload);
    }

    @Test
    public void idsOutsideTheRangeAddCredit() {
        assertEquals(AddAction.ADD_CREDIT, ((AddRequest) new ActionSupplier(-1).get()).type);
        assertEquals(AddAction.ADD_CREDIT, ((AddRequest) new ActionSupplier(29).get()).type);
        assertEquals(AddAction.ADD_TO_CALENDAR, ((AddRequest) new ActionSupplier(28).get()).type);
    }
}
