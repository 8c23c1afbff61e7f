package app.wiring;

import app.settings.account.AccountEditPresenter;

// Clears the text of the label selected by index.
public final class ClearFieldTask implements Runnable {
   /**
    * 0 to 3 clear title, footer, status and subtitle. Any other value clears the header.
    */
   public final int index;
   public final AccountEditPresenter owner;

   public ClearFieldTask(AccountEditPresenter owner, int index) {
      this.index = index;
      this.owner = owner;
   }

   @Override
   public final void run() {
      // owner.component must hold a ScreenComponent, or the cast throws.
      switch(this.index) {
      case 0:
         ((ScreenComponent)this.owner.component).titleLabel.setText(null);
         break;
      case 1:
         ((ScreenComponent)this.owner.component).footerLabel.setText(null);
         break;
      case 2:
         ((ScreenComponent)this.owner.component).statusLabel.setText(null);
         break;
      case 3:
         ((ScreenComponent)this.owner.component).subtitleLabel.setText(null);
         break;
      default:
         ((ScreenComponent)this.owner.component).header.setText(null);
      }

   }
}
