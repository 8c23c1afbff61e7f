/*
 * Builds typed event objects from a key and a value, with the kind fixed at construction choosing
 * the event class and key type. apply casts the key to the enum type for that kind and wraps it
 * together with the value, so a key of another type fails with ClassCastException. Kinds 0 to 28
 * each map to one event class, and any other kind builds a SettingsEvent. Kind 14 nests a
 * CustomEvent inside a view event, and kind 15 keeps only the value.
 */
package app.bridge;

import app.common.CommonAction;
import app.common.CommonActionEvent;
import app.common.DialogAction;
import app.common.DialogActionEvent;
import app.contract.BlankEvent;
import app.contract.CodeAction;
import app.contract.CodeEvent;
import app.contract.EmailAction;
import app.contract.EmailEvent;
import app.contract.LanguageAction;
import app.contract.LanguageEvent;
import app.contract.LocationAction;
import app.contract.LocationEvent;
import app.contract.PermissionAction;
import app.contract.PermissionEvent;
import app.contract.PhoneAction;
import app.contract.PhoneEvent;
import app.contract.ProfileAction;
import app.contract.ProfileEvent;
import app.contract.SettingsAction;
import app.contract.SettingsEvent;
import app.actions.PaymentAction;
import app.contract.SignInEvent;
import app.contract.SplashAction;
import app.contract.SplashEvent;
import app.contract.StatusAction;
import app.contract.StatusEvent;
import app.contract.SupportAction;
import app.contract.SupportEvent;
import app.contract.TermsAction;
import app.contract.TermsEvent;
import app.contract.UpdateAction;
import app.contract.UpdateEvent;
import app.custom.AddressEvent;
import app.custom.AddressEventType;
import app.custom.CustomEvent;
import app.custom.CustomEventType;
import app.custom.MapEvent;
import app.custom.MapEventType;
import app.custom.PaymentEvent;
import app.custom.PaymentEventType;
import app.custom.RatingEvent;
import app.custom.RatingEventType;
import app.custom.RouteEvent;
import app.custom.RouteEventType;
import app.util.Checks;
import app.view.InputEvent;
import app.view.InputEventType;
import app.view.ListEvent;
import app.view.ListEventType;
import app.view.ViewEvent;
import app.view.ViewEventType;
import app.widget.ButtonEvent;
import app.widget.ButtonEventType;
import app.widget.ChoiceEvent;
import app.widget.ChoiceEventType;
import app.widget.TextEvent;
import app.widget.TextEventType;
import app.widget.ToggleEvent;
import app.widget.ToggleEventType;

import java.util.function.BiFunction;
import java.util.function.Function;

public final class CombinerFactory implements BiFunction {
    /**
     * Selects the mapping used in apply; being final, one instance keeps building the same kind of
     * event for its whole life.
     */
    public final int kind;

    /**
     * No range check is made: any value outside 0 to 28, negatives included, falls to the
     * SettingsEvent branch.
     */
    public CombinerFactory(int kind) {
        this.kind = kind;
    }

    /**
     * Delegates to the BiFunction default, which applies the given function to whatever apply
     * returns.
     */
    public final BiFunction andThen(Function function) {
        return BiFunction.super.andThen(function);
    }

    /**
     * Only the key is cast; the value is handed to the event unchanged, and a null key passes the
     * cast unchanged into the event constructor.
     */
    @Override
    public final Object apply(Object key, Object value) {
        // Cases keep no state between calls, so one factory serves any number of key and value
        // pairs of its kind.
        switch (kind) {
            case 0:
                {
                    // Kind 0: a CommonAction key a with value v gives CommonActionEvent(a, v); the
                    // following cases repeat this cast-and-wrap shape with their own types.
                    CommonAction type = (CommonAction) key;
                    return new CommonActionEvent(type, value);
                }
            case 1:
                {
                    DialogAction type = (DialogAction) key;
                    return new DialogActionEvent(type, value);
                }
            case 2:
                {
                    // Kind 2 builds a plain view event; kind 14 builds the same ViewEvent class
                    // with the CUSTOM type.
                    ViewEventType type = (ViewEventType) key;
                    return new ViewEvent(type, value);
                }
            case 3:
                {
                    MapEventType type = (MapEventType) key;
                    return new MapEvent(type, value);
                }
            case 4:
                {
                    InputEventType type = (InputEventType) key;
                    return new InputEvent(type, value);
                }
            case 5:
                {
                    ToggleEventType type = (ToggleEventType) key;
                    return new ToggleEvent(type, value);
                }
            case 6:
                {
                    RouteEventType type = (RouteEventType) key;
                    return new RouteEvent(type, value);
                }
            case 7:
                {
                    ListEventType type = (ListEventType) key;
                    return new ListEvent(type, value);
                }
            case 8:
                {
                    ButtonEventType type = (ButtonEventType) key;
                    return new ButtonEvent(type, value);
                }
            case 9:
                {
                    AddressEventType type = (AddressEventType) key;
                    return new AddressEvent(type, value);
                }
            case 10:
                {
                    TextEventType type = (TextEventType) key;
                    return new TextEvent(type, value);
                }
            case 11:
                {
                    PaymentEventType type = (PaymentEventType) key;
                    return new PaymentEvent(type, value);
                }
            case 12:
                {
                    ChoiceEventType type = (ChoiceEventType) key;
                    return new ChoiceEvent(type, value);
                }
            case 13:
                {
                    RatingEventType type = (RatingEventType) key;
                    return new RatingEvent(type, value);
                }
            case 14:
                {
                    CustomEventType type = (CustomEventType) key;
                    // The custom type is not the outer key: a CustomEventType key k with value v
                    // yields ViewEvent(CUSTOM, CustomEvent(k, v)).
                    ViewEventType custom = ViewEventType.CUSTOM;
                    CustomEvent event = new CustomEvent(type, value);
                    return new ViewEvent(custom, event);
                }
            case 15:
                // Kind 15 passes the key to Checks.requireEnum and then discards it, building a
                // BlankEvent whose type is null and which carries just the value.
                Checks.requireEnum((Enum) key);
                return new BlankEvent(null, value);
            case 16:
                {
                    // Kinds 16 onward repeat the cast-and-wrap shape for the action enums.
                    SplashAction type = (SplashAction) key;
                    return new SplashEvent(type, value);
                }
            case 17:
                {
                    PaymentAction type = (PaymentAction) key;
                    return new SignInEvent(type, value);
                }
            case 18:
                {
                    PhoneAction type = (PhoneAction) key;
                    return new PhoneEvent(type, value);
                }
            case 19:
                {
                    CodeAction type = (CodeAction) key;
                    return new CodeEvent(type, value);
                }
            case 20:
                {
                    ProfileAction type = (ProfileAction) key;
                    return new ProfileEvent(type, value);
                }
            case 21:
                {
                    EmailAction type = (EmailAction) key;
                    return new EmailEvent(type, value);
                }
            case 22:
                {
                    LanguageAction type = (LanguageAction) key;
                    return new LanguageEvent(type, value);
                }
            case 23:
                {
                    TermsAction type = (TermsAction) key;
                    return new TermsEvent(type, value);
                }
            case 24:
                {
                    PermissionAction type = (PermissionAction) key;
                    return new PermissionEvent(type, value);
                }
            case 25:
                {
                    LocationAction type = (LocationAction) key;
                    return new LocationEvent(type, value);
                }
            case 26:
                {
                    UpdateAction type = (UpdateAction) key;
                    return new UpdateEvent(type, value);
                }
            case 27:
                {
                    SupportAction type = (SupportAction) key;
                    return new SupportEvent(type, value);
                }
            case 28:
                {
                    StatusAction type = (StatusAction) key;
                    return new StatusEvent(type, value);
                }
            // Catch-all for kind 29 and any other unlisted value: the key is cast to
            // SettingsAction.
            default:
                {
                    SettingsAction type = (SettingsAction) key;
                    return new SettingsEvent(type, value);
                }
        }
    }
}
