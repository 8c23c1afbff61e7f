package listeners;

import java.util.AbstractList;
import java.util.ArrayList;

import model.ConfigSnapshot;

/**
 * Told of the location fixes that tracking collects.
 */
public interface ItemListener {
    void updateItems(AbstractList list, boolean connected);

    void replaceItems(AbstractList list);

    void addItem(ConfigSnapshot item);

    void addItems(ArrayList items);
}
