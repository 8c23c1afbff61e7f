/*
 * Serves as two RxJava callbacks bound to one side-menu presenter. The six-argument apply turns a
 * balance, two wallets and a driver state into an animated-text menu item. The one-argument apply
 * turns a Boolean flag into either the presenter's profile stream, mapped, or a single empty
 * Optional.
 */
package app.presenter;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Function6;

import java.util.Optional;

public final class BalanceMapper implements Function6, Function {

    public final SideMenuPresenter presenter;

    public BalanceMapper(SideMenuPresenter sideMenuPresenter) {
        this.presenter = sideMenuPresenter;
    }

    @Override
    public final Object apply(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6) {
        BalanceMapper balanceMapper = this;
        Gb.TopUpStatus topUpStatus = (Gb.TopUpStatus) obj2;
        // The two wallets are reduced to one option by the presenter before the balance is
        // formatted with it.
        Option option = balanceMapper.presenter.walletOption((se.Wallet) obj3, (se.Wallet) obj4);
        return new q8.MenuItem2(MenuItemKind.ANIMATED_TEXT, balanceMapper.presenter.tripsFacade.formatBalance((r8.VirtualMoney) obj, option, (taxi.DriverState) obj5));
    }

    @Override
    public Object apply(Object obj) {
        Boolean enabled = (Boolean) obj;
        SideMenuPresenter sideMenuPresenter = this.presenter;
        sideMenuPresenter.getClass();
        // When the flag is false, the result emits one empty Optional and completes without
        // observing the profile.
        Observable q = enabled.booleanValue() ? sideMenuPresenter.profileHolder.observe().map(new MultiFunction(17)) : Observable.just(Optional.empty());
        return q;
    }
}
