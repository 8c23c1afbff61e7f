package prefs;

import android.content.SharedPreferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Writes one setting, given as value, into the SharedPreferences that invoke is given. Kind 6 is
 * whether the floating bubble is on.
 */
public final class SettingsWriter extends Lambda implements Function1 {
    public static final String DRIVER_BUBBLE_ENABLED = "DRIVER_BUBBLE_ENABLED";

    public final Object value;
    public final int kind;

    public SettingsWriter(Object value, int kind) {
        super(1);
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object preferences) {
        SharedPreferences.Editor editor = ((SharedPreferences) preferences).edit();
        switch (kind) {
            case 6:
                editor.putBoolean(DRIVER_BUBBLE_ENABLED, (Boolean) value);
                break;
            default:
                throw new IllegalStateException("No setting of kind " + kind);
        }
        editor.apply();
        return Unit.INSTANCE;
    }
}
