package app.presenter;

import Sc.SideMenuCommand;
import Sc.SideMenuCommandType;

import java.util.function.BiFunction;

/**
 * The side menu's command factory (variant 3): a command type and its value make a command.
 */
public final class SideMenuMapper implements BiFunction<Object, Object, Object> {
    public final int variant;

    public SideMenuMapper(int variant) {
        this.variant = variant;
    }

    @Override
    public Object apply(Object type, Object value) {
        switch (variant) {
            default:
                return new SideMenuCommand((SideMenuCommandType) type, value);
        }
    }
}
