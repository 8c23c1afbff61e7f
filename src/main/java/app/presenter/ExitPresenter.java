/*
 * Runs an exit screen that closes itself on an EXIT event and ignores every other event.
 * injectDependencies keeps the object returned by createAnalytics in navigator. createScreen fills
 * the view with a left-arrow back icon and two receiver texts, and gives each of the two filters
 * its own MultiFunction handler.
 */
package app.presenter;

import ub.ScreenContext;
import app.di.AppComponent;
import app.events.ExitEvent;
import app.events.ExitEventType;
import app.dispatch.Lifecycle;
import app.screen.ScreenController;
import app.screenapi.ScreenEvent;
import ui.ScreenParams;
import app.screens.ScreenBuilder;
import app.presentation.BroadcastRegistry;
import app.presentation.MultiFunction;

public final class ExitPresenter extends BaseScreenPresenter {
   public Lifecycle navigator;

   public ExitPresenter(ScreenContext screenContext) {
      super(screenContext);
   }

   @Override
   public final void handleEvent(ScreenEvent event) {
      // A non-ExitEvent argument throws ClassCastException; other ExitEventType values leave the
      // screen open.
      if (((ExitEvent) event).type == ExitEventType.EXIT) {
         this.close();
      }

   }

   @Override
   public final void injectDependencies(AppComponent builder) {
      navigator = builder.createAnalytics();
   }

   @Override
   public final ScreenController createScreen(ScreenParams params) {
      ScreenBuilder controller = new ScreenBuilder(params, 12);
      BroadcastRegistry screenParams = (BroadcastRegistry) controller.view;
      screenParams.backButton.setValue(controller.icons.byName("ARROW_LEFT"));
      screenParams.networkReceiver.setValue(controller.texts().networkReceiverText());
      screenParams.locationReceiver.setValue(controller.texts().locationReceiverText());
      // The two filters get separate handler instances, both built with kind 0, so they share no
      // handler state.
      MultiFunction multiFunction = new MultiFunction(0);
      screenParams.connectivityFilter.setHandler(multiFunction);
      MultiFunction appHandler = new MultiFunction(0);
      screenParams.appFilter.setHandler(appHandler);
      return controller;
   }
}
