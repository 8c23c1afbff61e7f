/*
 * Maps an input object to a value chosen by a kind number, used both as a field selector when view
 * models are bound to screen widgets and as a mapper inside event streams. Kinds 0 to 7 read
 * widgets of the identity form's activity, 8 takes a DocumentTypeItem's type, and other ranges
 * serve the identity code, top-up, side menu and user info screens or wrap a password string. The
 * argument must match the type its kind expects, or the casts throw ClassCastException.
 */
package app.form;

import app.codeinput.CodeInputWidget;
import app.event.OfferEvent;
import app.identitycode.IdentityCodeView;
import app.input.InputEntry;
import app.input.InputKind;
import app.inputgroup.InputGroup;
import app.listing.ListingWidget;
import app.listing.SelectionListWidget;
import app.listitem.ListItem;
import app.presenter.SideMenuItem;
import app.topup.TopUpView;
import app.topupsheet.TopUpSheet;
import app.userinfo.UserInfoView;
import app.widget.ButtonWidget;
import app.widget.IconWidget;
import app.widget.InputWidget;
import app.widget.StatusWidget;
import app.widget.TextWidget;
import app.widget.ValueWidget;

import offers.Offer;

import payments.PaymentMethodKind;

import com.lanviren.taxi.android.presentation.SelectTopUpMethodActivity;
import com.lanviren.taxi.android.presentation.pix.PixDetailsActivity;
import com.lanviren.taxi.android.presentation.view.IdentityCodeActivity;
import com.lanviren.taxi.android.presentation.view.UserInfoActivity;

import java.util.function.Function;

public final class ViewFieldSelector implements Function {
    /**
     * Fixed at construction and chooses the branch in apply; any value outside 0 to 28, negatives
     * included, falls to the default phone input branch.
     */
    public final int kind;

    /**
     * Delegates to the default Function.andThen, so the result applies this selector first and
     * then the given function.
     */
    @Override
    public final Function andThen(Function function) {
        int i = this.kind;
        return Function.super.andThen(function);
    }

    public ViewFieldSelector(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        // Widget cases cast the argument to the screen's view interface, then to its activity
        // class, and return the current value of that activity's field.
        switch (this.kind) {
            case 0:
                return (ValueWidget) ((PixDetailsActivity) (IdentityFormViewState) obj).countryCodeView.getValue();
            case 1:
                return (InputWidget) ((PixDetailsActivity) (IdentityFormViewState) obj).nationalNumberInput.getValue();
            case 2:
                return (ButtonWidget) ((PixDetailsActivity) (IdentityFormViewState) obj).continueButton.getValue();
            case 3:
                return (TextWidget) ((PixDetailsActivity) (IdentityFormViewState) obj).docTypeView.getValue();
            case 4:
                return (SelectionListWidget) ((PixDetailsActivity) (IdentityFormViewState) obj).dniTypeList.getValue();
            case 5:
                return (InputWidget) ((PixDetailsActivity) (IdentityFormViewState) obj).dniValueInput.getValue();
            case 6:
                return (InputWidget) ((PixDetailsActivity) (IdentityFormViewState) obj).fullNameInput.getValue();
            case 7:
                return (InputWidget) ((PixDetailsActivity) (IdentityFormViewState) obj).emailInput.getValue();
            // Used by the presenter's events() to turn a selected list row into its DocumentType.
            case 8:
                return ((DocumentTypeItem) obj).type;
            // Kinds 9 and 21 both read an OfferEvent payload, typed differently: an Offer here, a
            // PaymentMethodKind in kind 21.
            case 9:
                return (Offer) ((OfferEvent) obj).payload;
            case 10:
                return (TextWidget) ((IdentityCodeActivity) (IdentityCodeView) obj).titleText.getValue();
            case 11:
                return (IconWidget) ((IdentityCodeActivity) (IdentityCodeView) obj).iconView.getValue();
            case 12:
                return (TextWidget) ((IdentityCodeActivity) (IdentityCodeView) obj).subtitleText.getValue();
            case 13:
                return (CodeInputWidget) ((IdentityCodeActivity) (IdentityCodeView) obj).codeInput.getValue();
            case 14:
                return (StatusWidget) ((IdentityCodeActivity) (IdentityCodeView) obj).statusView.getValue();
            case 15:
                return (TextWidget) ((IdentityCodeActivity) (IdentityCodeView) obj).hintText.getValue();
            // Kinds 16 and 17 wrap the String argument in an InputEntry tagged as the current or
            // the merge password.
            case 16: {
                return new InputEntry(InputKind.INPUT_CURRENT_PASSWORD, (String) obj);
            }
            case 17: {
                return new InputEntry(InputKind.INPUT_MERGE_PASSWORD, (String) obj);
            }
            // Unlike the other widget cases, this one casts to TopUpSheet and asks it for its
            // content widget instead of reading a field.
            case 18:
                return ((TopUpSheet) (TopUpView) obj).getContentWidget();
            case 19:
                return (ButtonWidget) ((SelectTopUpMethodActivity) (TopUpView) obj).actionButton.getValue();
            case 20:
                return (ListingWidget) ((SelectTopUpMethodActivity) (TopUpView) obj).methodList.getValue();
            case 21:
                return (PaymentMethodKind) ((OfferEvent) obj).payload;
            case 22:
                return (SideMenuItem) ((ListItem) obj).type;
            case 23:
                return (SideMenuItem) ((ListItem) obj).type;
            case 24:
                return (InputWidget) ((UserInfoActivity) (UserInfoView) obj).nameInput.getValue();
            // Kinds 25 to 27 unpack one InputGroup widget into its first, second and third inputs.
            case 25:
                return ((InputGroup) ((UserInfoActivity) (UserInfoView) obj).inputGroup.getValue()).firstInput;
            case 26:
                return ((InputGroup) ((UserInfoActivity) (UserInfoView) obj).inputGroup.getValue()).secondInput;
            case 27:
                return ((InputGroup) ((UserInfoActivity) (UserInfoView) obj).inputGroup.getValue()).thirdInput;
            case 28:
                return (InputWidget) ((UserInfoActivity) (UserInfoView) obj).emailInput.getValue();
            // Reached by kind 29 and every other unlisted value.
            default:
                return (InputWidget) ((UserInfoActivity) (UserInfoView) obj).phoneInput.getValue();
        }
    }

    /**
     * Delegates to the default Function.compose, so the given function runs first and its result
     * is passed to apply.
     */
    public final Function compose(Function function) {
        int i = this.kind;
        return Function.super.compose(function);
    }
}
