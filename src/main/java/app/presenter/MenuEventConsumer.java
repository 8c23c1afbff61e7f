/*
 * Handles values from the side-menu presenter's subscriptions, and the variant set at construction
 * picks the action. Variant 0 posts a combined item list to the view. Variant 1 reloads payout
 * accounts from the fare configuration, and any other variant empties the payout stream. Both of
 * these last two push ClearSignal into actionSubject, which feeds the presenter's combined menu
 * stream, so the menu is rebuilt after each state change.
 */
package app.presenter;

import Sc.SideMenuCommandType;
import app.config.FareConfig;
import app.domain.usecase.PayoutStream;
import signal.ClearSignal;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public final class MenuEventConsumer implements Consumer {
    public final int variant;
    public final SideMenuPresenter presenter;

    public MenuEventConsumer(SideMenuPresenter sideMenuPresenter, int i) {
        this.variant = i;
        this.presenter = sideMenuPresenter;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        switch (this.variant) {
            case 0:
                List list = (List) obj;
                SideMenuPresenter sideMenuPresenter = this.presenter;
                sideMenuPresenter.postWithData(SideMenuCommandType.SET_MENU_ITEMS, list);
                return;
            case 1:
                SideMenuPresenter sideMenuPresenter2 = this.presenter;
                // The repository's fareConfig is cast to FareConfig; its accounts list is handed
                // to setPayouts as is, even when it is null.
                ArrayList accounts = ((FareConfig) sideMenuPresenter2.repository().fareConfig).accounts;
                sideMenuPresenter2.menuState.setPayouts(accounts);
                sideMenuPresenter2.actionSubject.onNext(ClearSignal.INSTANCE);
                return;
            default:
                SideMenuPresenter sideMenuPresenter3 = this.presenter;
                // Empties both pending collections and marks the stream started, so the rebuilt
                // menu sees an empty payout state.
                PayoutStream menuState = sideMenuPresenter3.menuState;
                ((LinkedList) menuState.source).clear();
                ((HashMap) menuState.payload).clear();
                menuState.started = true;
                sideMenuPresenter3.actionSubject.onNext(ClearSignal.INSTANCE);
                return;
        }
    }
}
