/*
 * Packs many small conversions into one Function, chosen by the int kind given to the constructor.
 * For each kind, apply casts its argument to the type that kind expects. It then reads the value
 * held by a field of a screen, builds a CancelOrderRequest, pulls a field from a RegionEntry,
 * reshapes a string, or quotes a label. andThen and compose have empty switches, so every kind
 * uses the interface defaults. Kind 15 builds a sort order that reuses kind 12, so those two cases
 * must stay consistent.
 */
package app.driver.screen;

import sorting.SortOrder;

import com.lanviren.taxi.android.presentation.flocash.FlocashPaymentActivity;
import com.lanviren.taxi.android.presentation.view.RegionPickerActivity;
import com.lanviren.taxi.driver.view.DriverRecentOrderActivity;
import com.lanviren.taxi.driver.view.SelectItemActivity;
import com.lanviren.taxi.driver.view.account.transfer.DriverRecipientSearchActivity;

import java.util.Comparator;

import java.util.function.Function;

import app.action.CancelOrderAction;
import app.action.CancelOrderRequest;

import app.reason.CancelReason;

import chat.ChatEvent;

public final class FieldSelector implements Function {
    /**
     * Selects the branch of apply; it is final, so one instance always performs the same
     * conversion.
     */
    public final int kind;

    public FieldSelector(int kind) {
        this.kind = kind;
    }

    @Override // java.util.function.Function
    public final Function andThen(Function function) {
        // No case exists, so every kind reaches the default andThen, which applies this selector
        // first and then function.
        switch (this.kind) {
        }
        return Function.super.andThen(function);
    }

    @Override // java.util.function.Function
    public final Function compose(Function function) {
        // Likewise empty; the default compose applies function first and feeds its result to this
        // selector.
        switch (this.kind) {
        }
        return Function.super.compose(function);
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return ((DriverRecentOrderActivity) ((RecentOrderView) obj)).listHolder.getValue();
            case 1:
                return ((DriverRecentOrderActivity) ((RecentOrderView) obj)).primaryViewItem.getValue();
            case 2:
                return ((DriverRecentOrderActivity) ((RecentOrderView) obj)).styledTextHolder.getValue();
            case 3:
                return ((DriverRecentOrderActivity) ((RecentOrderView) obj)).arrowToggleHolder.getValue();
            case 4:
                return ((DriverRecentOrderActivity) ((RecentOrderView) obj)).listViewItem.getValue();
            case 5:
                return ((DriverRecentOrderActivity) ((RecentOrderView) obj)).secondaryViewItem.getValue();
            case 6:
                // Kinds 6 and 8 turn a picked reason or free text into a cancel request, each
                // tagged with its own action.
                return new CancelOrderRequest(CancelOrderAction.CANCEL_ORDER_WITH_REASON, (CancelReason) obj);
            case 7:
                return null;
            case 8:
                return new CancelOrderRequest(CancelOrderAction.CANCEL_ORDER_WITH_CUSTOM_REASON, (String) obj);
            case 9:
                return ((RegionPickerActivity) ((region.RegionPickerView) obj)).primaryFooterButtonItem.getValue();
            case 10:
                return ((RegionPickerActivity) ((region.RegionPickerView) obj)).regionListBridge.getValue();
            case 11:
                return ((region.RegionEntry) obj).key;
            case 12:
                return ((region.RegionEntry) obj).label.get();
            case 13:
                // The pattern is a regex, so the plus is escaped; only the first plus goes, e.g.
                // "+12+3" becomes "12+3".
                return ((String) obj).replaceFirst("\\+", "");
            case 14:
                // Lowercases by the rules of the default locale.
                return ((String) obj).toLowerCase();
            case 15:
                // Orders region entries by what kind 12 returns, label.get(); those values must be
                // non-null and Comparable.
                return new SortOrder(Comparator.comparing(new FieldSelector(12)));
            case 16:
                // Kinds 16, 17 and 28 do the same thing: they pass the label between two
                // double-quote strings to util.Strings.concat.
                return util.Strings.concat("\"", ((labels.Labeled) obj).getLabel(), "\"");
            case 17:
                return util.Strings.concat("\"", ((labels.Labeled) obj).getLabel(), "\"");
            case 18:
                return ((FlocashPaymentActivity) ((flocash.FlocashPaymentView) obj)).paymentInfoViewItem.getValue();
            case 19:
                return ((FlocashPaymentActivity) ((flocash.FlocashPaymentView) obj)).suggestedAmountsItem.getValue();
            case 20:
                return ((DriverRecipientSearchActivity) ((recipient.RecipientSearchView) obj)).searchTextViewItem.getValue();
            case 21:
                return ((DriverRecipientSearchActivity) ((recipient.RecipientSearchView) obj)).emptyStateItem.getValue();
            case 22:
                return ((DriverRecipientSearchActivity) ((recipient.RecipientSearchView) obj)).searchResultsButtonItem.getValue();
            case 23:
                return ((DriverRecipientSearchActivity) ((recipient.RecipientSearchView) obj)).headerLabelItem.getValue();
            case 24:
                return ((DriverRecipientSearchActivity) ((recipient.RecipientSearchView) obj)).otpViewItem.getValue();
            case 25:
                return ((DriverRecipientSearchActivity) ((recipient.RecipientSearchView) obj)).searchRegionListItem.getValue();
            case 26:
                return new recipient.RecipientEntry((ChatEvent) obj);
            case 27:
                return ((recipient.RecipientEntry) obj).event;
            case 28:
                return util.Strings.concat("\"", ((labels.Labeled) obj).getLabel(), "\"");
            // Reached by any kind outside 0 to 28, negatives included, so such a kind casts its
            // argument to SelectItemView.
            default:
                return ((SelectItemActivity) ((selection.SelectItemView) obj)).viewItem.getValue();
        }
    }
}
