package app.presenter;

import app.holders.ServiceHolder;
import app.settings.Clock;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Function6;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

/**
 * Builds the side menu of SideMenuPresenter. As a Function it turns the ladder's hint flag into
 * whether the hint may still show (it shows at most 10 times); as a Function6 it combines the six
 * sources of onStart into the list of menu items, in SideMenuItem order.
 */
public final class SideMenuCombiner implements Function<Object, Object>, Function6<Object, Object, Object, Object, Object, Object, List<SideMenuItem>> {
    public final SideMenuPresenter presenter;

    public SideMenuCombiner(SideMenuPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Object apply(Object hint) {
        boolean eligible = (Boolean) hint;
        ServiceHolder holder = presenter.preferencesUseCase;
        if (eligible && holder != null) {
            eligible = ((Clock) holder.value).getCount("ONBOARDING_DRIVER_LADDER_SIDE_MENU_NEW_HINT") < 10;
        }
        presenter.hintEligible = eligible;
        return eligible;
    }

    /**
     * The profile shows once the session has a result, the ladder while there is one (status),
     * credit while its setting flag is on, and the update item while an update waits.
     */
    @Override
    public List<SideMenuItem> apply(Object hint, Object flag, Object session, Object awaiting, Object status, Object signal) {
        List<SideMenuItem> items = new ArrayList<>();
        if (((Optional<?>) session).isPresent()) {
            items.add(SideMenuItem.PROFILE);
        }
        if (((Optional<?>) status).isPresent()) {
            items.add(SideMenuItem.LADDER);
        }
        if ((Boolean) flag) {
            items.add(SideMenuItem.CREDIT);
        }
        items.add(SideMenuItem.RECENT_JOBS);
        items.add(SideMenuItem.SETTINGS);
        items.add(SideMenuItem.FEEDBACK);
        if (((Optional<?>) awaiting).isPresent()) {
            items.add(SideMenuItem.UPDATE_AVAILABLE);
        }
        return items;
    }
}
