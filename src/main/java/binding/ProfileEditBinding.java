package binding;

import android.view.View;
import android.widget.TextView;

import com.lanviren.taxi.driver.R;

import input.TextInput;

import items.ProgressValueItemBase;

/**
 * The views of the profile edit screen: the back icon, the title and subtitle, the avatar and the
 * licence and name inputs.
 */
public final class ProfileEditBinding {

    /** The avatar of the profile edit screen. */
    public static final class AvatarBinding {
        public final ProgressValueItemBase imageView;

        public AvatarBinding(View root) {
            this.imageView = new ProgressValueItemBase(root, R.id.profile_edit_avatar, 0);
        }
    }

    public final View root;
    public final ProgressValueItemBase backIcon;
    public final TextView titleView;
    public final TextView subtitleView;
    public final AvatarBinding avatarView;
    public final TextInput firstInput;
    public final TextInput secondInput;

    public ProfileEditBinding(View root) {
        this.root = root;
        this.backIcon = new ProgressValueItemBase(root, R.id.profile_edit_back, 0);
        this.titleView = root.findViewById(R.id.profile_edit_title);
        this.subtitleView = root.findViewById(R.id.profile_edit_subtitle);
        this.avatarView = new AvatarBinding(root);
        this.firstInput = new TextInput(root, R.id.profile_edit_first_input);
        this.secondInput = new TextInput(root, R.id.profile_edit_second_input);
    }
}
