/*
 * Runs a balance screen. handleEvent either records or clears a selected id, and may close the
 * screen. createScreen builds the view with a cross back icon and the balance text.
 */
package app.presenter;

import app.balancescreen.BalanceScreenBuilder;
import app.di.AppComponent;
import ub.ScreenContext;
import app.events.BalanceEvent;
import app.events.BalanceEventType;
import app.screen.ScreenController;
import app.screenapi.ScreenEvent;
import ui.ScreenParams;
import app.screens.ScreenBuilder;

public final class BalancePresenter extends BaseScreenPresenter {
   /**
    * Holds the payload of the last ordinal-1 event. It is null before any event and after an
    * ordinal-0 event.
    */
   public Long selectedId;

   public BalancePresenter(ScreenContext screenContext) {
      super(screenContext);
   }

   @Override
   public final void handleEvent(ScreenEvent event) {
      ScreenEvent balanceEvent = (BalanceEvent) event;
      // Branches on the enum ordinal, so reordering BalanceEventType changes the behaviour.
      // Ordinal 0 clears selectedId and closes. Ordinal 1 stores the payload and stays open.
      // Ordinal 2 closes and keeps selectedId. Any other ordinal is ignored.
      int ordinal = ((BalanceEventType) balanceEvent.type).ordinal();
      if (ordinal != 0) {
         if (ordinal != 1) {
            if (ordinal != 2) {
               return;
            }
         } else {
            // The payload must be a Long or null; any other type throws ClassCastException here.
            this.selectedId = (Long) balanceEvent.payload;
            return;
         }
      } else {
         this.selectedId = null;
      }

      this.close();
   }

   @Override
   public final void injectDependencies(AppComponent builder) {
      // Nothing to inject.
   }

   @Override
   public final ScreenController createScreen(ScreenParams params) {
      ScreenController controller = new ScreenBuilder(params, 1);
      BalanceScreenBuilder builder = (BalanceScreenBuilder) controller.view;
      builder.backButton.setValue(controller.icons.byName("CROSS"));
      builder.networkReceiver.setValue(controller.textSource.current().balanceText());
      return controller;
   }
}
