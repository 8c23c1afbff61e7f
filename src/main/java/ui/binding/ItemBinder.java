package ui.binding;

import java.util.function.Consumer;

/**
 * Binds one value of a screen to its view.
 */
public interface ItemBinder {

    void setOnChange(Consumer consumer);

    void setValue(Object value);

    void setVisible(boolean visible);
}
