/*
 * Opens ProfileDeletionActivity from the bottom through the component's launcher, passing on the
 * request code it is handed.
 */
package dialog;

import app.data.action.ScreenTransition;
import app.factory.FeatureComponent;

import com.lanviren.taxi.android.presentation.profiledeletion.ProfileDeletionActivity;

import java.util.function.Consumer;

import lb.ActivityLauncher;

/**
 * Opens a dialog screen's activity with the screen's request code; kind 3 is the profile deletion.
 */
public final class DialogFallback implements Consumer<Object> {
    public final FeatureComponent component;
    public final int kind;

    public DialogFallback(FeatureComponent component, int kind) {
        this.component = component;
        this.kind = kind;
    }

    /**
     * requestCode must be an Integer and component.dependency an ActivityLauncher, or the casts
     * throw.
     */
    @Override
    public void accept(Object requestCode) {
        // Only a default branch exists, so every kind opens the profile deletion screen.
        switch (kind) {
            default:
                ((ActivityLauncher) component.dependency).open(ProfileDeletionActivity.class, (Integer) requestCode, ScreenTransition.FROM_BOTTOM);
        }
    }
}
