/*
 * Packs many small conversions into one Function, chosen by the kind given at construction. Most
 * kinds cast the argument to a concrete activity or model and read one field or value from it.
 * Others wrap the argument in an Observable, encode or decode bytes, build an Entry, format a
 * wallet balance or turn a code into a string. The caller must pass an object that matches the
 * kind, or the cast throws ClassCastException. andThen and compose defer to the interface
 * defaults.
 */
package mapping;

import app.domain.usecase.RideSessionManager;
import app.presenter.UpdateEvent;

import cipher.Code;

import com.lanviren.taxi.android.presentation.TransactionsActivity;
import com.lanviren.taxi.driver.view.DriverTimeInputActivity;
import com.lanviren.taxi.driver.view.DriverVehicleInfoActivity;
import com.lanviren.taxi.driver.view.DriverMideViaActivity;

import events.EventSource;

import app.wallet.BalanceFormatter;

import holders.ValueHolder;

import io.reactivex.rxjava3.core.Observable;

import java.io.IOException;
import java.util.function.Function;

import model.Entry;

import model.ActiveSession;

import model.WalletBalance;

import transactions.TransactionEntry;
import model.TransactionsMessage;
import transactions.TransactionsScreen;

import util.Utils;

import vehicleinfo.VehicleInfoScreen;

import midevia.MideViaView;

public final class MultiExtractor implements Function {
    /**
     * Fixed at construction and selects the branch in apply; any value outside 0 to 28 falls to
     * the default branch, which reads the start radius field.
     */
    public final int kind;

    public MultiExtractor(int kind) {
        this.kind = kind;
    }

    @Override
    public final Function andThen(Function function) {
        return Function.super.andThen(function);
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                // The screen interface is cast down to the concrete activity to reach its field,
                // so any other implementation of that interface fails here.
                return ((DriverTimeInputActivity) ((ActivityScreen) obj)).startTimeField.getValue();
            case 1:
                return ((TransactionsActivity) ((TransactionsScreen) obj)).rechargeButton.getValue();
            case 2:
                return ((TransactionsActivity) ((TransactionsScreen) obj)).smsSupportPhoneItem.getValue();
            case 3:
                return ((TransactionsActivity) ((TransactionsScreen) obj)).smsRechargeCodeItem.getValue();
            case 4:
                return ((TransactionsActivity) ((TransactionsScreen) obj)).chargeSection.getValue();
            case 5:
                TransactionsMessage page = (TransactionsMessage) obj;
                throw null;
            case 6:
                return ((TransactionEntry) obj).value;
            case 7:
                // Emits the argument once and then completes.
                return Observable.just(obj);
            case 8:
                return Utils.encode((byte[]) obj);
            case 9:
                // An IOException from decode is swallowed, so bad input yields null instead of a
                // byte array.
                byte[] bArr = null;
                try {
                    bArr = Utils.decode((String) obj);
                } catch (IOException unused) {
                }
                return bArr;
            case 10:
                return Entry.of((String) obj);
            case 11:
                // Works for any ValueHolder, not only for fields of a screen.
                return ((ValueHolder) obj).getValue();
            case 12:
                return new BalanceFormatter().format((WalletBalance) obj);
            case 13:
                // The manager's state is cast to ActiveSession; any other state type throws
                // ClassCastException.
                return (ActiveSession) ((RideSessionManager) obj).state;
            case 14:
                return ((RideSessionManager) obj).lastRoute;
            case 15:
                return ((ActiveSession) obj).status;
            case 16:
                // The tick's value is ignored, and each call creates a new UpdateEvent.
                Long tick = (Long) obj;
                return new UpdateEvent();
            case 17:
                return ((EventSource) obj).updates;
            case 18:
                // Kinds 18 to 27 each read a different field of the vehicle info activity.
                return ((DriverVehicleInfoActivity) ((VehicleInfoScreen) obj)).colorField.getValue();
            case 19:
                return ((DriverVehicleInfoActivity) ((VehicleInfoScreen) obj)).yearField.getValue();
            case 20:
                return ((DriverVehicleInfoActivity) ((VehicleInfoScreen) obj)).numberField.getValue();
            case 21:
                return ((DriverVehicleInfoActivity) ((VehicleInfoScreen) obj)).infoButton3.getValue();
            case 22:
                return ((DriverVehicleInfoActivity) ((VehicleInfoScreen) obj)).infoButton1.getValue();
            case 23:
                return ((DriverVehicleInfoActivity) ((VehicleInfoScreen) obj)).infoButton6.getValue();
            case 24:
                return ((DriverVehicleInfoActivity) ((VehicleInfoScreen) obj)).modelField.getValue();
            case 25:
                return ((DriverVehicleInfoActivity) ((VehicleInfoScreen) obj)).brandField.getValue();
            case 26:
                return ((DriverVehicleInfoActivity) ((VehicleInfoScreen) obj)).typeField.getValue();
            case 27:
                return ((DriverVehicleInfoActivity) ((VehicleInfoScreen) obj)).optionsField.getValue();
            case 28:
                return String.valueOf(((Code) obj).value);
            default:
                return ((DriverMideViaActivity) ((MideViaView) obj)).startRadiusField.getValue();
        }
    }

    @Override
    public final Function compose(Function function) {
        return Function.super.compose(function);
    }
}
