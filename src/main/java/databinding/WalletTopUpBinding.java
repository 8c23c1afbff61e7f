package databinding;

import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanviren.taxi.driver.R;

import common.Icon;

import input.AmountValidator;

/**
 * The wallet top-up screen's views: the toolbar, the title and subtitle, and the amount input.
 */
public final class WalletTopUpBinding {
    public final Toolbar toolbar;
    public final TextView title;
    public final TextView subtitle;
    public final AmountInput amountInput;

    public WalletTopUpBinding(View root) {
        this.toolbar = new Toolbar(root.findViewById(R.id.wallet_top_up_navigation));
        this.title = root.findViewById(R.id.wallet_top_up_title);
        this.subtitle = root.findViewById(R.id.wallet_top_up_subtitle);
        this.amountInput = new AmountInput(root.findViewById(R.id.wallet_top_up_amount));
    }

    /** The toolbar: its navigation icon and the icon's tint. */
    public static final class Toolbar {
        public final ImageView navigation;

        public Toolbar(ImageView navigation) {
            this.navigation = navigation;
        }

        public void setNavigationIcon(Icon icon) {
            navigation.setImageResource(icon.drawableId);
        }

        public void setNavigationIconTint(int color) {
            navigation.setColorFilter(color);
        }
    }

    /** The amount input, which takes only what its validator lets through. */
    public static final class AmountInput {
        public final EditText input;

        public AmountInput(EditText input) {
            this.input = input;
        }

        public void setValidator(AmountValidator validator) {
            input.setFilters(new InputFilter[] {validator});
        }
    }
}
