/*
 * An Rx Consumer whose kind selects one of three reactions on a TimeZoneCheckPresenter. Kind 0
 * reruns the time-zone check whatever value arrives. Kind 1 reruns it only for true and then
 * always hides the progress indicator. Any other kind shows the configured time zone, formatted.
 */
package app.presenter;

import app.command.TimeCheckCommand;
import app.config.FareConfig;
import app.time.TimeZoneFormatter;

import io.reactivex.rxjava3.functions.Consumer;

public final class TimeZoneCheckConsumer implements Consumer {
   public final TimeZoneCheckPresenter presenter;

   // Selects which reaction runs.
   public final int kind;

   public TimeZoneCheckConsumer(TimeZoneCheckPresenter presenter, int n) {
      this.kind = n;
      this.presenter = presenter;
   }

   @Override
   public final void accept(Object value) {
      switch (this.kind) {
         case 0: {
            this.presenter.checkTimeZone();
            break;
         }
         case 1: {
            // The value must be a non-null Boolean; a null value throws NullPointerException on
            // unboxing.
            boolean retry = (Boolean) value;
            TimeZoneCheckPresenter checkPresenter = this.presenter;
            if (retry) {
               checkPresenter.checkTimeZone();
            }

            // Progress is hidden for both true and false, after any retry check has been started.
            checkPresenter.setState(TimeCheckCommand.SHOW_PROGRESS, false);
            break;
         }
         default: {
            TimeZoneCheckPresenter checkPresenter = this.presenter;
            FareConfig config = (FareConfig) checkPresenter.session.fareConfig;
            // Nothing is shown when the fare config or its timeZone is missing.
            if (config != null) {
               Long timeZone = config.timeZone;
               if (timeZone != null) {
                  String formatted = TimeZoneFormatter.format(timeZone);
                  checkPresenter.setState(TimeCheckCommand.SHOW_CORRECT_TIMEZONE, formatted);
               }
            }
         }
      }

   }
}
