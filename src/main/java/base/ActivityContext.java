package base;

import androidx.fragment.app.FragmentActivity;

import app.data.action.ScreenTransition;

import transitions.TransitionAnimation;

/**
 * The base of the app's screens: an activity that hosts fragments, such as a map, and plays the
 * transition that it is opened with. It is the host activity that the permission requests are
 * asked from (ui.HostActivity).
 */
public class ActivityContext extends FragmentActivity implements ui.HostActivity {

    /** The transition that the screen plays; the system's own until one is set. */
    public ScreenTransition transition = ScreenTransition.DEFAULT_SYSTEM;

    /** The screen's model (such as startup.LaunchViewModel); null while it has none. */
    public Object viewModel;

    /** Hands the screen's model to the action, once the screen has one. */
    public void withViewModel(java.util.function.Consumer<Object> action) {
        if (viewModel != null) {
            action.accept(viewModel);
        }
    }

    public void setTransition(ScreenTransition transition) {
        this.transition = transition;
    }

    /** The animation of the screen's transition for the step given. */
    public TransitionAnimation getAnimation(int step) {
        return new TransitionAnimation(transition, step);
    }
}
