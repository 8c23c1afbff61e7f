package app.list;

import java.util.List;

import ub.ScreenContext;

/**
 * A presenter of a history list.
 */
public final class HistoryPresenter extends ListPresenter {
    public HistoryPresenter(ScreenContext context, List items) {
        super(context, items);
    }
}
