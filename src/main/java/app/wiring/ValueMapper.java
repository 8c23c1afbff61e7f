/*
 * One Function class serving many fixed extraction steps: apply switches on kind and either casts
 * the input to a screen type and returns the current getValue() of one of its holders, passes the
 * input back cast, or builds a value. Kinds 0 to 9 except 6 read UserInfoActivity, 11 to 13
 * ListingScreen, 14 to 18 DriverStripeInfoActivity, 19 and 20 ViewImageActivity, and 21 to 26
 * TopUpActivity.
 */
package app.wiring;

import app.listing.ListingControl;
import app.topup.TopUpView;
import app.widget.InputWidget;

import com.lanviren.taxi.android.presentation.topup.TopUpActivity;
import com.lanviren.taxi.android.presentation.view.UserInfoActivity;
import com.lanviren.taxi.android.presentation.view.ViewImageActivity;
import com.lanviren.taxi.driver.view.DriverStripeInfoActivity;

import items.ImageItemBase;
import items.LabelItemBase;
import items.OnTheWayButtonBase;
import items.ProgressValueItemBase;
import items.SimpleItemBase;
import items.TextItemBase;
import items.ViewItemBase;

import data.DataItem;

import java.util.function.Function;

import listings.ListingScreen;

import offers.Offer;

import payment.PaymentAction;
import payment.PaymentActionType;

import stripeinfo.DriverStripeInfoView;

import textutil.TextValues;

import ui.ListWidget;

import userinfo.UserInfoFields;

import viewimage.ViewImageView;

// Maps an input to one of its values; kind selects which one.
public final class ValueMapper implements Function {
   public final int kind;

   public ValueMapper(int kind) {
      this.kind = kind;
   }

   @Override
   public final Function andThen(Function after) {
      int currentKind = this.kind;
      // Delegates to the default Function.andThen, so the result applies this mapper first and
      // after second.
      return Function.super.andThen(after);
   }

   @Override
   public final Object apply(Object input) {
      switch(this.kind) {
      case 0:
         // Kinds 0 to 2 read the primary, secondary and tertiary fields of the UserInfoFields
         // value; an input of another screen type fails the cast with ClassCastException.
         return ((UserInfoFields)((UserInfoActivity)(ScreenHost)input).infoFields.getValue()).primary;
      case 1:
         return ((UserInfoFields)((UserInfoActivity)(ScreenHost)input).infoFields.getValue()).secondary;
      case 2:
         return ((UserInfoFields)((UserInfoActivity)(ScreenHost)input).infoFields.getValue()).tertiary;
      case 3:
         return (OnTheWayButtonBase)((UserInfoActivity)(ScreenHost)input).onTheWayButton.getValue();
      case 4:
         return (TextItemBase)((UserInfoActivity)(ScreenHost)input).firstText.getValue();
      case 5:
         return (TextItemBase)((UserInfoActivity)(ScreenHost)input).secondText.getValue();
      case 6:
         // Returns the input itself after a ScreenHost cast; a null input passes, since casting
         // null succeeds.
         return (ScreenHost)input;
      case 7:
         return (ViewItemBase)((UserInfoActivity)(ScreenHost)input).itemView.getValue();
      case 8:
         return (LabelItemBase)((UserInfoActivity)(ScreenHost)input).label.getValue();
      case 9:
         return (TextItemBase)((UserInfoActivity)(ScreenHost)input).thirdText.getValue();
      case 10:
         // Same pass-through as kind 6, checked against DataItem.
         return (DataItem)input;
      case 11:
         // ListingScreen is cast directly, without an intermediate interface.
         return (ListingControl)((ListingScreen)input).primaryListing.getValue();
      case 12:
         return (ListingControl)((ListingScreen)input).secondaryListing.getValue();
      case 13:
         return (ListWidget)((ListingScreen)input).listWidget.getValue();
      case 14:
         // The input must be a DriverStripeInfoView that is also a DriverStripeInfoActivity, or
         // the second cast throws.
         return (ViewItemBase)((DriverStripeInfoActivity)(DriverStripeInfoView)input).firstView.getValue();
      case 15:
         return (ViewItemBase)((DriverStripeInfoActivity)(DriverStripeInfoView)input).secondView.getValue();
      case 16:
         return (ViewItemBase)((DriverStripeInfoActivity)(DriverStripeInfoView)input).thirdView.getValue();
      case 17:
         return (TextItemBase)((DriverStripeInfoActivity)(DriverStripeInfoView)input).firstText.getValue();
      case 18:
         return (TextItemBase)((DriverStripeInfoActivity)(DriverStripeInfoView)input).secondText.getValue();
      case 19:
         return (ImageItemBase)((ViewImageActivity)(ViewImageView)input).image.getValue();
      case 20:
         return (ProgressValueItemBase)((ViewImageActivity)(ViewImageView)input).progress.getValue();
      case 21:
         return (ViewItemBase)((TopUpActivity)(TopUpView)input).firstView.getValue();
      case 22:
         return (ProgressValueItemBase)((TopUpActivity)(TopUpView)input).progress.getValue();
      case 23:
         return (InputWidget)((TopUpActivity)(TopUpView)input).inputWidget.getValue();
      case 24:
         return (SimpleItemBase)((TopUpActivity)(TopUpView)input).simpleItem.getValue();
      case 25:
         return (TextItemBase)((TopUpActivity)(TopUpView)input).text.getValue();
      case 26:
         return (ViewItemBase)((TopUpActivity)(TopUpView)input).secondView.getValue();
      case 27:
         // Pass-through with a Long check; no unboxing happens, so null is returned as is.
         return (Long)input;
      case 28:
         String text = (String)input;
         // Wraps the text as a SET_CVV PaymentAction via TextValues.of.
         return new PaymentAction(PaymentActionType.SET_CVV, TextValues.of(text));
      default:
         // Any kind outside 0 to 28, including negatives, treats the input as an Offer and returns
         // its resolve() result.
         return ((Offer)input).resolve();
      }
   }

   public final Function compose(Function before) {
      int currentKind = this.kind;
      // Delegates to the default Function.compose, so before runs first and this mapper's apply
      // second.
      return Function.super.compose(before);
   }
}
