/*
 * Builds one item wrapper for a view of the send-credit activity, chosen by the mode fixed at
 * construction. Each invoke creates a new wrapper bound to the activity and one view id, as a
 * simple, button, plain view or text item depending on the mode.
 */
package sendcredit;

import com.lanviren.taxi.driver.R;
import com.lanviren.taxi.driver.view.account.transfer.DriverSendCreditActivity;

import items.ButtonItemBase;
import items.SimpleItemBase;
import items.TextItemBase;
import items.ViewItemBase;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class SendCreditViewFactory extends Lambda implements Function0 {
   public final DriverSendCreditActivity activity;
   public final int mode;

   public SendCreditViewFactory(DriverSendCreditActivity activity, int mode) {
      // Arity 0 matches the no-argument invoke of Function0.
      super(0);
      this.mode = mode;
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      DriverSendCreditActivity owner = this.activity;
      Object view;
      switch(this.mode) {
      case 0:
         view = new SimpleItemBase(owner, R.id.send_credit_message);
         break;
      case 1:
         view = new ViewItemBase(owner, R.id.send_credit_attachment);
         break;
      case 2:
         view = new ButtonItemBase(owner, R.id.send_credit_find_recipient);
         break;
      case 3:
         view = new ViewItemBase(owner, R.id.send_credit_catalog_entry);
         break;
      case 4:
         view = new ViewItemBase(owner, R.id.send_credit_recipient_type);
         break;
      case 5:
         view = new ViewItemBase(owner, R.id.send_credit_polling_progress);
         break;
      case 6:
         view = new ViewItemBase(owner, R.id.send_credit_section_title);
         break;
      default:
         // Any mode outside 0 to 6 lands here and builds the text item for the not-found error
         // view.
         view = new TextItemBase(owner, R.id.send_credit_not_found_error);
      }

      return view;
   }
}
