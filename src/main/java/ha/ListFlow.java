package ha;

import app.list.ListPresenter;

import java.util.List;

import ub.ScreenContext;

/** The presenter of a screen that lists the items it was opened with. */
public final class ListFlow extends ListPresenter {

    public ListFlow(ScreenContext context, List items) {
        super(context, items);
    }
}
