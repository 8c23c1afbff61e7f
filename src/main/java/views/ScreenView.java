/*
 * Inflates a screen's layout into the container named in its params, attaches it and builds its
 * binding, with kind choosing the layout. Only kind 15 is accepted; any other kind throws in the
 * constructor, after the icons and titleSource are set. The icon repository and the texts draw on
 * the container's context and resources. titleSource returns the same params object on every call.
 */
package views;

import android.view.LayoutInflater;
import android.view.View;

import binding.ProfileEditBinding;

import com.lanviren.taxi.driver.R;

import controller.ScreenController;

import java.util.function.Supplier;

import messaging.Texts;

import resources.IconRepository;

import ui.ScreenParams;

/**
 * A screen's view, laid out in the container of its params. kind picks the layout and its binding:
 * 15 is the profile edit screen.
 */
public final class ScreenView implements ScreenController {

    public final ScreenParams params;
    public final int kind;
    public final Object binding;
    public final IconRepository icons;
    public final Supplier<ScreenParams> titleSource;

    public ScreenView(ScreenParams params, int kind) {
        this.params = params;
        this.kind = kind;
        this.icons = new IconRepository(params.container.getContext());
        this.titleSource = () -> this.params;
        LayoutInflater inflater = LayoutInflater.from(params.container.getContext());
        switch (kind) {
            case 15:
                // attachToRoot is false, so the container's layout params are used to size the
                // root, which is then added explicitly; the binding is built from that returned
                // root.
                View root = inflater.inflate(R.layout.activity_profile_edit, params.container, false);
                params.container.addView(root);
                this.binding = new ProfileEditBinding(root);
                break;
            default:
                throw new IllegalArgumentException("No screen view of kind " + kind);
        }
    }

    /**
     * Builds a new Texts from the container's resources on each call; nothing is cached between
     * calls.
     */
    public Texts texts() {
        return new Texts(params.container.getResources());
    }
}
