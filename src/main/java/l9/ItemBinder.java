package l9;

import java.util.function.Consumer;

/**
 * One item of a screen that a presenter binds: its label, what it reports to, whether it is
 * enabled, its value and whether it shows.
 */
public interface ItemBinder {

    void setLabel(String text);

    void setListener(Consumer consumer);

    void setEnabled(boolean enabled);

    void setValue(Object value);

    void setVisible(boolean visible);
}
