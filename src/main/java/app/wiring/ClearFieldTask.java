package app.wiring;

import app.settings.account.AccountEditPresenter;

// Clears the error of the input selected by index, run on each edit of that input.
public final class ClearFieldTask implements Runnable {
   /**
    * 0 to 3 clear title, footer, status and subtitle. Any other value clears the license input.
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
         ((ScreenComponent)this.owner.component).titleLabel.setError(null);
         break;
      case 1:
         ((ScreenComponent)this.owner.component).footerLabel.setError(null);
         break;
      case 2:
         ((ScreenComponent)this.owner.component).statusLabel.setError(null);
         break;
      case 3:
         ((ScreenComponent)this.owner.component).subtitleLabel.setError(null);
         break;
      default:
         ((ScreenComponent)this.owner.component).licenseView.setError(null);
      }

   }
}
