/*
 * An Rx Action that acts on a DualModePresenter according to kind. Kind 0 hides the progress
 * indicator by setting SHOW_PROGRESS to false, and every other kind closes the presenter.
 */
package app.presenter;

import Sc.DriverCommandType;

import io.reactivex.rxjava3.functions.Action;

public final class ProgressAction implements Action {
   public final DualModePresenter presenter;

   // Selects which action runs.
   public final int kind;

   public ProgressAction(DualModePresenter presenter, int n) {
      this.kind = n;
      this.presenter = presenter;
   }

   @Override
   public final void run() {
      switch (this.kind) {
         case 0:
            this.presenter.setState(DriverCommandType.SHOW_PROGRESS, false);
            return;
         default:
            this.presenter.close();
      }
   }
}
