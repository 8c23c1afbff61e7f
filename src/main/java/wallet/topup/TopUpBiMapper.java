/*
 * Implements many unrelated two-argument functions in one class, picking one by the mapperType
 * fixed at construction; apply switches on it and casts both arguments to the types that branch
 * expects. Types 0, 3 to 7, 9, 14, 16, 17 and every unmatched value wrap an action and a second
 * argument into a command object. Types 1 and 2 read a string or long field, named by the second
 * argument, from a JSON object, logging and returning null when the read throws. Types 8, 13 and
 * 15 return a Boolean equality test, and types 10 to 12 return an int ordering of two trip
 * records.
 */
package wallet.topup;

import banners.BannerAction;
import banners.BannerCommand;

import commands.BalanceAction;
import commands.BalanceCommand;
import commands.CardsAction;
import commands.CardsCommand;
import commands.HistoryAction;
import commands.HistoryCommand;
import commands.MethodsAction;
import commands.MethodsCommand;
import commands.OnTheWayAnimationCommand;
import commands.OnTheWayAnimationListener;
import commands.TransferAction;
import commands.TransferCommand;
import commands.VoucherAction;
import commands.VoucherCommand;

import java.util.Objects;

import java.util.function.BiFunction;

import org.json.JSONException;
import org.json.JSONObject;

import model.GeoPoint;
import model.RoutePoint;

import overlays.OverlayAction;
import overlays.OverlayCommand;

import prefs.PreferenceAccessor;

import proto.PlaceRecord;

import ratings.FeedbackAction;
import ratings.FeedbackCommand;
import ratings.RatingAction;
import ratings.RatingCommand;

import trips.TripRecord;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class TopUpBiMapper implements BiFunction {
   /**
    * Set once and never changed, so one instance always runs the same branch; a value with no case
    * of its own falls to the default branch and builds a FeedbackCommand.
    */
   public final int mapperType;

   public TopUpBiMapper(int mapperType) {
      this.mapperType = mapperType;
   }

   @Override
   public final Object apply(Object first, Object second) {
      // Stays null unless a JSON read succeeds, so cases 1 and 2 return null instead of throwing
      // for a missing key or one the read rejects.
      Object result = null;
      switch (this.mapperType) {
         case 0:
            return new OnTheWayAnimationCommand((OnTheWayAnimationListener)first, second);
         case 1: {
            // The casts sit outside the try, so a first argument of another type fails here with
            // ClassCastException that is neither caught nor logged.
            JSONObject record = (JSONObject)first;
            String key = (String)second;
            try {
               result = record.getString(key);
            } catch (JSONException e) {
               String message = "PermanentStorageUtils jsonToStringMapper (" + record + ", " + key + "): JSONException";
               // Logs the whole record and key with the exception, then falls through to return
               // null.
               PreferenceAccessor.logger.error(message, e);
            }
            return result;
         }
         case 2: {
            JSONObject record = (JSONObject)first;
            String key = (String)second;
            try {
               // The long is boxed into a Long when stored into the Object result.
               result = record.getLong(key);
            } catch (JSONException e) {
               String message = "PermanentStorageUtils jsonToLongMapper (" + record + ", " + key + "): JSONException";
               PreferenceAccessor.logger.error(message, e);
            }
            return result;
         }
         case 3:
            return new BalanceCommand((BalanceAction)first, second);
         case 4:
            return new HistoryCommand((HistoryAction)first, second);
         case 5:
            return new CardsCommand((CardsAction)first, second);
         case 6:
            return new TransferCommand((TransferAction)first, second);
         case 7:
            return new VoucherCommand((VoucherAction)first, second);
         case 8: {
            PlaceRecord left = (PlaceRecord)first;
            PlaceRecord right = (PlaceRecord)second;
            // Names compare case-sensitively (ignoreCase false), and the Kotlin helper counts two
            // null names as equal; kind and index must both match as well.
            return left.kind == right.kind && left.index == right.index && StringsKt.equals(left.name, right.name, false);
         }
         case 9:
            return new MethodsCommand((MethodsAction)first, second);
         case 10: {
            TripRecord left = (TripRecord)first;
            TripRecord right = (TripRecord)second;
            // Negating the comparison sorts latest start first: with starts 100 and 200, compare
            // gives -1, negated to 1, so the record starting at 200 comes first.
            return -Long.compare(left.startTime(), right.startTime());
         }
         case 11: {
            TripRecord left = (TripRecord)first;
            TripRecord right = (TripRecord)second;
            // Ascending by position: positions 3 and 1 give 1, so the record at position 1 sorts
            // first.
            return Long.compare(left.position(), right.position());
         }
         case 12: {
            TripRecord left = (TripRecord)first;
            TripRecord right = (TripRecord)second;
            // Same as type 10 but by end time, latest end first.
            return -Long.compare(left.endTime(), right.endTime());
         }
         case 13: {
            GeoPoint left = (GeoPoint)first;
            GeoPoint right = (GeoPoint)second;
            // Both fields compare with null-tolerant equals; any other GeoPoint fields are
            // ignored.
            return Intrinsics.areEqual(left.point, right.point) && Objects.equals(left.name, right.name);
         }
         case 14:
            return new OverlayCommand((OverlayAction)first, second);
         case 15:
            // Whole-object equals; Intrinsics.areEqual treats two nulls as equal and a single null
            // as unequal.
            return Intrinsics.areEqual((RoutePoint)first, (RoutePoint)second);
         case 16:
            return new BannerCommand((BannerAction)first, second);
         case 17:
            return new RatingCommand((RatingAction)first, second);
         default:
            return new FeedbackCommand((FeedbackAction)first, second);
      }
   }
}
