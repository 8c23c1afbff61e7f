/*
 * Builds one screen object per get call, picked by the kind set in the constructor: a logout
 * screen, a profile editor, a settings presenter, or a profile picker. Kinds 0 to 2 read the
 * context from source as a FeatureComponent, and any other kind reads it through a FlowHolder.
 * Source must therefore match the kind, or the cast throws. The flag is passed into the first
 * three screens. For the picker, it decides whether an extra empty slot is added.
 */
package app.factory;

import sorting.IndexedComparator;

import F7.ProfileListType;

import F9.ProfileList;

import Oa.IntSupplier;

import Q7.FlowHandle;
import Q7.SelectProfileFlow;

import app.presenter.LogoutScreen;
import app.presenter.ProfileEditPresenter;
import app.presenter.SettingsPresenter;

import app.data.action.ScreenTransition;

import md.FlowHolder;

import ub.ScreenContext;

import java.util.ArrayList;
import java.util.function.Supplier;

public final class ControllerFactory2 implements Supplier {
    public final int kind;
    public final boolean flag;
    public final Object source;

    public ControllerFactory2(int kind, Object source, boolean flag) {
        this.kind = kind;
        this.source = source;
        this.flag = flag;
    }

    @Override // java.util.function.Supplier
    public final Object get() {
        switch (this.kind) {
            case 0:
                ScreenContext screenContext = ((FeatureComponent) this.source).context;
                boolean logoutFlag = this.flag;
                // The two trailing false arguments are fixed; only the flag varies between
                // callers.
                LogoutScreen logoutScreen = new LogoutScreen(screenContext, logoutFlag, false, false);
                logoutScreen.transition = ScreenTransition.LEFT_TO_RIGHT;
                return logoutScreen;
            case 1:
                return new ProfileEditPresenter(((FeatureComponent) this.source).context, this.flag);
            case 2:
                ScreenContext screenContext2 = ((FeatureComponent) this.source).context;
                boolean settingsFlag = this.flag;
                SettingsPresenter settingsPresenter = new SettingsPresenter(screenContext2, settingsFlag);
                ScreenTransition screenTransition = ScreenTransition.LEFT_TO_RIGHT;
                settingsPresenter.transition = screenTransition;
                // Settings gets the same LEFT_TO_RIGHT value for both transition and direction.
                settingsPresenter.direction = screenTransition;
                return settingsPresenter;
            default:
                // The profile list is reached through the handle's owner services, while the new
                // flow itself is built from the handle's context.
                ProfileList profileList = ((FlowHolder) this.source).handle.owner.services.profileList;
                FlowHandle flowHandle = ((FlowHolder) this.source).handle;
                SelectProfileFlow selectProfileFlow = new SelectProfileFlow(flowHandle.context);
                selectProfileFlow.openTransition = ScreenTransition.LEFT_TO_RIGHT;
                selectProfileFlow.supplier = new IntSupplier(12);
                int size = profileList.size();
                // Fails before anything is shown when there are no profiles. A single profile is
                // still shown and is only logged.
                if (size == 0) {
                    throw new RuntimeException("Start SelectProfileController without profiles");
                }
                if (size == 1) {
                    selectProfileFlow.logger.log("Start SelectProfileController with single profile");
                }
                // A null profiles field yields an empty list. Copying into a new ArrayList keeps
                // the sort below from reordering the list held by profileList.
                ArrayList arrayList = profileList.profiles != null ? new ArrayList(profileList.profiles) : new ArrayList();
                arrayList.sort(new IndexedComparator(10));
                // A null entry is appended as an extra slot after the real profiles.
                if (profileList.includeEmpty && this.flag) {
                    arrayList.add(null);
                }
                selectProfileFlow.show(ProfileListType.SHOW_PROFILES, arrayList);
                return selectProfileFlow;
        }
    }
}
