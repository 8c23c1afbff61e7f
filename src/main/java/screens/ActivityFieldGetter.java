/*
 * Returns, by kind, a value taken from its argument, so one class can serve many Function
 * callbacks. Kinds 0 to 4 return getValue() of AuthActivity fields, and kinds 5 to 7 do the same
 * for ChatActivity fields. Kind 8 returns null and kind 9 tests a String's length. Kinds 10 and up
 * return DriverOnTheWayActivity fields themselves rather than their values. A source whose type
 * does not match the kind fails with ClassCastException.
 */
package screens;

import com.lanviren.taxi.android.presentation.auth.AuthActivity;
import com.lanviren.taxi.android.presentation.chat.ChatActivity;
import com.lanviren.taxi.driver.view.DriverOnTheWayActivity;

import java.util.function.Function;

public final class ActivityFieldGetter implements Function {

	/**
	 * Fixed at construction; any value outside 0 to 28, negatives included, reaches the default
	 * case.
	 */
	public final int kind;
	
    public ActivityFieldGetter(int kind) {
        this.kind = kind;
    }
	
    @Override
    public Object apply(Object source) {
        switch (kind) {
            case 0: return ((AuthActivity) source).actionButton.getValue();
            case 1: return ((AuthActivity) source).phoneCode.getValue();
            case 2: return ((AuthActivity) source).messageView.getValue();
            case 3: return ((AuthActivity) source).titleText.getValue();
            case 4: return ((AuthActivity) source).subtitleText.getValue();
            case 5: return ((ChatActivity) source).messageField.getValue();
            case 6: return ((ChatActivity) source).sendButton.getValue();
            case 7: return ((ChatActivity) source).messageList.getValue();
            case 8: return null;
            // Autoboxed Boolean, true only above 300 characters: 301 gives true and 300 gives
            // false; ChatCallbacks uses it to flag messages that are too long.
            case 9: return ((String) source).length() > 300;
            case 10: return ((DriverOnTheWayActivity) source).orderPanel;
            case 11: return ((DriverOnTheWayActivity) source).phoneClientName;
            case 12: return ((DriverOnTheWayActivity) source).conditionText;
            case 13: return ((DriverOnTheWayActivity) source).phoneSosButton;
            case 14: return ((DriverOnTheWayActivity) source).taxometryChatButton;
            case 15: return ((DriverOnTheWayActivity) source).phoneClientRating;
            case 16: return ((DriverOnTheWayActivity) source).taxometryTariff;
            case 17: return ((DriverOnTheWayActivity) source).taxometryPersonal;
            case 18: return ((DriverOnTheWayActivity) source).taxometryLeftText;
            case 19: return ((DriverOnTheWayActivity) source).taxometryLeftTextBig;
            case 20: return ((DriverOnTheWayActivity) source).phoneClientDrivenDistance;
            case 21: return ((DriverOnTheWayActivity) source).mapBinding;
            case 22: return ((DriverOnTheWayActivity) source).driverArrived;
            case 23: return ((DriverOnTheWayActivity) source).cancelOrderButton;
            case 24: return ((DriverOnTheWayActivity) source).bottomText;
            case 25: return ((DriverOnTheWayActivity) source).actionButton;
            case 26: return ((DriverOnTheWayActivity) source).dropoffTimer;
            case 27: return ((DriverOnTheWayActivity) source).conditionGuide;
            case 28: return ((DriverOnTheWayActivity) source).conditionWheel;
            // Shared by kind 29 and by every unlisted kind.
            default: return ((DriverOnTheWayActivity) source).driverArrivedLabel;
        }
    }
    
}
