/*
 * List presenter that owns a PayoutStream bound to itself. It subscribes the stream to updates on
 * each start and stops it on each stop, so updates flow only while the screen is started.
 */
package app.presenter;

import ub.ScreenContext;
import app.domain.usecase.PayoutStream;
import app.list.ListPresenter;

import java.util.List;

public final class SideMenuView extends ListPresenter {
    public final PayoutStream menuState;

    public SideMenuView(ScreenContext screenContext, List items) {
        super(screenContext, items);
        this.menuState = new PayoutStream(this);
    }

    @Override
    public final void onStop() {
        super.onStop();
        this.menuState.stop();
    }

    @Override
    public final void onStart() {
        super.onStart();
        this.menuState.subscribeUpdates();
    }
}
