/*
 * Each get() call builds a fixed value chosen by the id given at construction. Most values are
 * request objects that pair an action enum constant with an optional argument. Case 9 gives null
 * and case 26 gives RxJava's shared empty Completable instance. In this document, PaymentPresenter
 * uses id 0 for the wrong-total report button and id 9 for the cancel button of both of its
 * dialogs.
 */
package app.payment;

import app.service.ServiceContainer;
import app.service.ServiceEvent;
import app.service.ServiceEventType;
import app.service.ServiceRequest;

import app.media.ProgressEvent;

import io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty;

import java.util.function.Supplier;

import app.search.SearchType;

import app.actions.AddAction;
import app.actions.AddRequest;
import app.actions.ApprovalType;
import app.actions.ApprovalValue;
import app.actions.CancelOrderRequest;
import app.actions.CancelOrderType;
import app.action.PaymentActionRequest;
import app.action.PaymentAction;
import app.action.ReportReason;
import app.actions.SearchTypeAction;
import app.actions.SearchTypeRequest;

import app.requests.ActionRequest;
import app.requests.ActionType;
import app.requests.CallAction;
import app.requests.CallRequest;
import app.requests.CompanyAction;
import app.requests.CompanyRequest;
import app.requests.ConfirmResult;
import app.requests.ResultRequest;

/**
 * Implements the raw Supplier, so get() returns Object and callers must cast to the type they
 * expect for a given id.
 */
public final class ActionSupplier implements Supplier {
    /**
     * Read on every get() call. Values 0 to 28 select their own case; any other value, negative
     * ones included, falls to the default branch.
     */
    public final int actionId;

    public ActionSupplier(int i) {
        this.actionId = i;
    }

    @Override
    public Object get() {
        // Every case except 9 and 26 creates a new object on each call. Several ids give equal
        // content, for example 3 and 7, 4 and 8, 15 and 20, and 16, 17, 19 and 21.
        switch (this.actionId) {
            case 0:
                return new PaymentActionRequest(PaymentAction.REPORT, ReportReason.WRONG_TOTAL);
            case 1:
                return new ActionRequest(ActionType.GOTO_APP_SETTINGS, null);
            case 2:
                return new ActionRequest(ActionType.SHOW_DOCUMENT_IMAGE, null);
            case 3:
                return new ActionRequest(ActionType.OBTAIN_IMAGE, ProgressEvent.CAMERA);
            case 4:
                return new ActionRequest(ActionType.OBTAIN_IMAGE, ProgressEvent.GALLERY);
            case 5:
                return new ActionRequest(ActionType.DELETE_DOCUMENT, null);
            case 6:
                return new ActionRequest(ActionType.LOGOUT_CONFIRMED, null);
            case 7:
                return new ActionRequest(ActionType.OBTAIN_IMAGE, ProgressEvent.CAMERA);
            case 8:
                return new ActionRequest(ActionType.OBTAIN_IMAGE, ProgressEvent.GALLERY);
            case 9:
                // Id 9 is the cancel action PaymentPresenter passes to both of its dialogs.
                return null;
            case 10:
                return new ResultRequest(ConfirmResult.SUCCESS_CONFIRMED, null);
            case 11:
                return new ActionRequest(ActionType.CUSTOM, new ApprovalValue(ApprovalType.CONFIRM_APPROVAL_REQUIRED, Boolean.FALSE));
            case 12:
                return new ActionRequest(ActionType.CUSTOM, new ApprovalValue(ApprovalType.CONFIRM_APPROVAL_REQUIRED, Boolean.TRUE));
            case 13:
                return new CallRequest(CallAction.CONFIRM_CALL, null);
            case 14:
                return new ServiceEvent(ServiceEventType.EXIT, null);
            case 15:
                return new CancelOrderRequest(CancelOrderType.EXIT, null);
            case 16:
                return new CancelOrderRequest(CancelOrderType.DECIDED_NOT_TO_CANCEL_ORDER, null);
            case 17:
                return new CancelOrderRequest(CancelOrderType.DECIDED_NOT_TO_CANCEL_ORDER, null);
            case 18:
                return new CancelOrderRequest(CancelOrderType.CANCEL_ORDER_FROM_WARNING, null);
            case 19:
                return new CancelOrderRequest(CancelOrderType.DECIDED_NOT_TO_CANCEL_ORDER, null);
            case 20:
                return new CancelOrderRequest(CancelOrderType.EXIT, null);
            case 21:
                return new CancelOrderRequest(CancelOrderType.DECIDED_NOT_TO_CANCEL_ORDER, null);
            case 22:
                return new ServiceRequest(ServiceContainer.EXIT, null);
            case 23:
                return new SearchTypeRequest(SearchTypeAction.SET_SEARCH_TYPE, SearchType.BY_VEHICLE_NUMBER);
            case 24:
                return new SearchTypeRequest(SearchTypeAction.SET_SEARCH_TYPE, SearchType.BY_PHONE_NUMBER);
            case 25:
                return new SearchTypeRequest(SearchTypeAction.DISMISS_SET_SEARCH_TYPE, null);
            case 26:
                // Returns the library's shared singleton, so repeated calls give the same instance
                // rather than a new object.
                return CompletableEmpty.INSTANCE;
            case 27:
                return new CompanyRequest(CompanyAction.NO_COMPANIES_CONFIRM, null);
            case 28:
                return new AddRequest(AddAction.ADD_TO_CALENDAR, null);
            // Reached for 29 and above and for negative ids.
            default:
                return new AddRequest(AddAction.ADD_CREDIT, null);
        }
    }
}
