/*
 * View contract for showing a list, a loading state, or a message.
 */
package app.data.action;

import java.util.List;

public interface ItemsView {
    void showItems(List list);

    void showLoading();

    void showMessage(String str);
}
