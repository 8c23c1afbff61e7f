/*
 * Maps an integer variant to a single field read, so one class serves as many
 * java.util.function.Function instances for screens and list items. The variant is fixed at
 * construction, and apply switches on it at every call. Cases 0–28 are explicit, and every other
 * value, including 29, falls into the default branch. Each branch casts the argument to the type
 * it expects, so an object of another type throws ClassCastException.
 */
package scheduledjobs;

import app.dialogs.DialogsContract;
import app.form.IdentityFormViewState;
import app.tabs.TabsContract;

import com.lanviren.taxi.android.presentation.pix.PaymentWithCodeActivity;
import com.lanviren.taxi.android.presentation.pix.PixDetailsActivity;
import com.lanviren.taxi.android.presentation.view.SignInStatusActivity;
import com.lanviren.taxi.driver.view.DriverScheduledJobsActivity;
import com.lanviren.taxi.driver.view.account.transfer.DriverSendCreditActivity;

import java.util.function.Function;

import screencontext.ActivityContext;

import signin.StatusScreen;

// Resolves the field selected by variant from the given screen or list item.
public final class FieldAccessor implements Function {
    /**
     * Fixed selector for apply; values outside 0–28 read PixDetailsActivity.durationField.
     */
    public final int variant;

    public FieldAccessor(int variant) {
        this.variant = variant;
    }

    @Override
    public final Function andThen(Function function) {
        // Delegates to the interface's default, so andThen and compose behave like
        // java.util.function.Function's defaults.
        return Function.super.andThen(function);
    }

    @Override
    public final Object apply(Object obj) {
        // Most branches cast first to an interface and then to the concrete activity, so obj must
        // be both; they return getValue() of a holder field on that activity.
        switch (this.variant) {
            case 0:
                return ((DriverScheduledJobsActivity) (ScheduledJobsScreen) obj).scheduleField.getValue();
            // Cases 1 and 2 read plain fields from list items rather than holder values: case 1
            // gives the JobKind of an OfferListItem, case 2 the Job of an OrderListItem.
            case 1:
                return ((OfferListItem) obj).kind;
            case 2:
                return ((OrderListItem) obj).job;
            case 3:
                return ((PaymentWithCodeActivity) (TabsContract) obj).amountField.getValue();
            case 4:
                return ((PaymentWithCodeActivity) (TabsContract) obj).amountFieldFormatted.getValue();
            case 5:
                return ((PaymentWithCodeActivity) (TabsContract) obj).amountHint.getValue();
            case 6:
                return ((PaymentWithCodeActivity) (TabsContract) obj).amountProgress.getValue();
            case 7:
                return ((PaymentWithCodeActivity) (TabsContract) obj).amountFieldContainer.getValue();
            case 8:
                return ((PaymentWithCodeActivity) (TabsContract) obj).amountProgressContainer.getValue();
            case 9:
                return ((PaymentWithCodeActivity) (TabsContract) obj).trustFieldDialog.getValue();
            case 10:
                return ((DriverSendCreditActivity) (DialogsContract) obj).messageField.getValue();
            case 11:
                return ((DriverSendCreditActivity) (DialogsContract) obj).attachmentField.getValue();
            case 12:
                return ((DriverSendCreditActivity) (DialogsContract) obj).recipientCatalogEntryField.getValue();
            case 13:
                return ((DriverSendCreditActivity) (DialogsContract) obj).recipientTypeField.getValue();
            case 14:
                return ((DriverSendCreditActivity) (DialogsContract) obj).recipientPollingProgressField.getValue();
            case 15:
                return ((DriverSendCreditActivity) (DialogsContract) obj).findRecipientButton.getValue();
            case 16:
                return ((DriverSendCreditActivity) (DialogsContract) obj).recipientSectionTitleField.getValue();
            case 17:
                return ((DriverSendCreditActivity) (DialogsContract) obj).recipientNotFoundErrorField.getValue();
            // Case 18 calls the errorPresenter() method through ActivityContext, while case 24
            // reads the errorPresenter holder field of SignInStatusActivity; these are separate
            // members.
            case 18:
                return ((ActivityContext) (StatusScreen) obj).errorPresenter();
            case 19:
                return ((SignInStatusActivity) (StatusScreen) obj).bottomStatusField.getValue();
            case 20:
                return ((SignInStatusActivity) (StatusScreen) obj).statusField.getValue();
            case 21:
                return ((SignInStatusActivity) (StatusScreen) obj).bottomStatusDetailsField.getValue();
            case 22:
                return ((SignInStatusActivity) (StatusScreen) obj).buttonContainer.getValue();
            case 23:
                return ((SignInStatusActivity) (StatusScreen) obj).verifyPhoneNumberChangePresenter.getValue();
            case 24:
                return ((SignInStatusActivity) (StatusScreen) obj).errorPresenter.getValue();
            case 25:
                return ((SignInStatusActivity) (StatusScreen) obj).bottomStatusTitleField.getValue();
            case 26:
                return ((SignInStatusActivity) (StatusScreen) obj).contactTel.getValue();
            case 27:
                return ((SignInStatusActivity) (StatusScreen) obj).closeButton.getValue();
            case 28:
                return ((PixDetailsActivity) (IdentityFormViewState) obj).backView.getValue();
            // Reached by variant 29 and by any value not listed above, including negative ones.
            default:
                return ((PixDetailsActivity) (IdentityFormViewState) obj).durationField.getValue();
        }
    }

    public final Function compose(Function function) {
        return Function.super.compose(function);
    }
}
