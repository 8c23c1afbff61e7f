/*
 * BiFunction whose fixed variant picks a branch. Most branches pair a command or event type, given
 * as the first argument, with a payload, given as the second, into the matching command object. A
 * few branches instead compare their two arguments for equality. Presenters store an instance in
 * actionFactory: ConfirmationScreen uses variant 0 and SendMessageScreen uses variant 1.
 */
package app.presenter;

import Sc.AmountCommand;
import Sc.AmountCommandType;
import Sc.CardCommand;
import Sc.ChannelCommand;
import Sc.ChannelCommandType;
import Sc.ConfirmationCommand;
import Sc.ConfirmationCommandType;
import Sc.DialogCommand;
import Sc.DialogCommandType;
import Sc.DriverCommand;
import Sc.DriverCommandType;
import Sc.NfcCommand;
import Sc.NfcCommandType;
import Sc.ProfileCommand;
import Sc.ProfileCommandType;
import Sc.ProgressCommand;
import Sc.ProgressCommandType;
import Sc.RestrictionsCommand;
import Sc.RestrictionsCommandType;
import Sc.ResultCommand;
import Sc.ResultCommandType;
import Sc.SendMessageCommand;
import Sc.SendMessageCommandType;
import Sc.SettingsItem;
import Sc.SettingsItemType;
import Sc.SideMenuCommand;
import Sc.SideMenuCommandType;
import cipher.CipherKey;
import commands.OrderCommand;
import ld.EventCodeAction;
import ld.EventCodeBase;
import ld.EventCodeCommand;
import ld.EventCodeGroup;
import ld.EventPayload;
import ld.EventType;

import java.util.Objects;
import java.util.function.BiFunction;
import java.util.function.Function;

public final class StateActionFactory implements BiFunction {

    /**
     * Fixed at construction. apply switches on it for every call, and any value outside 0 to 28
     * takes the default branch.
     */
    public final int variant;

    public StateActionFactory(int i) {
        this.variant = i;
    }

    /**
     * Every variant delegates to the interface's default andThen, which applies function to this
     * factory's result.
     */
    public final BiFunction andThen(Function function) {
        switch (this.variant) {
            default:
                return BiFunction.super.andThen(function);
        }
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        // Only the first argument is cast, so a type that does not match the variant throws
        // ClassCastException, while the payload passes through as is. For example, variant 0 with
        // SHOW_PROGRESS and TRUE gives a ConfirmationCommand holding that type and value.
        switch (this.variant) {
            case 0:
                return new ConfirmationCommand((ConfirmationCommandType) obj, obj2);
            case 1:
                return new SendMessageCommand((SendMessageCommandType) obj, obj2);
            case 2:
                return new SideMenuCommand((SideMenuCommandType) obj, obj2);
            case 3:
                return new RestrictionsCommand((RestrictionsCommandType) obj, obj2);
            case 4:
                return new DriverCommand((DriverCommandType) obj, obj2);
            case 5:
                return new ResultCommand((ResultCommandType) obj, obj2);
            case 6:
                return new ProfileCommand((ProfileCommandType) obj, obj2);
            case 7:
                return new DialogCommand((DialogCommandType) obj, obj2);
            case 8:
                return new Fa.TopUpCommand((Fa.TopUpCommandType) obj, obj2);
            case 9:
                return new ProgressCommand((ProgressCommandType) obj, obj2);
            case 10:
                return new ChannelCommand((ChannelCommandType) obj, obj2);
            case 11:
                return new NfcCommand((NfcCommandType) obj, obj2);
            case 12:
                return new AmountCommand((AmountCommandType) obj, obj2);
            case 13:
                return new EventCodeCommand((EventCodeBase) obj, obj2);
            case 14:
                // Variants 14, 20 and 21 return a Boolean instead of a command. Objects.equals is
                // true when both arguments are null or equal, so two null keys compare equal.
                return Objects.equals((CipherKey) obj, (CipherKey) obj2);
            case 15:
                return new EventPayload((EventType) obj, obj2);
            case 16:
                return new CardCommand((OrderCommand) obj, obj2);
            case 17:
                // Variants 17 and 18 build the same SettingsItem.
                return new SettingsItem((SettingsItemType) obj, obj2);
            case 18:
                return new SettingsItem((SettingsItemType) obj, obj2);
            case 19:
                return new EventCodeAction((EventCodeGroup) obj, obj2);
            case 20:
                return Objects.equals((d9.KeyHolder) obj, (d9.KeyHolder) obj2);
            case 21:
                return Objects.equals((Integer) obj, (Integer) obj2);
            case 22:
                return new Fa.AdditionalValue((Fa.AdditionalType) obj, obj2);
            case 23:
                return new Fa.BookingItem((Fa.BookingItemType) obj, obj2);
            case 24:
                return new Fa.Request_OrderStatus((Fa.Request_OrderStatusType) obj, obj2);
            case 25:
                return new Fa.MenuInfo((Fa.MenuInfoType) obj, obj2);
            case 26:
                return new Fa.MenuOption((Fa.MenuOptionType) obj, obj2);
            case 27:
                return new Fa.MenuAction((Fa.MenuActionType) obj, obj2);
            case 28:
                return new Fa.TopUpValue((Fa.TopUpAction) obj, obj2);
            default:
                // Any variant not listed, including negative values and values of 29 or above,
                // builds a BookingActionValue.
                return new Fa.BookingActionValue((Fa.BookingActionType) obj, obj2);
        }
    }
}
