/*
 * Builds the wallet transactions screen inside the container that its params give. The constructor
 * inflates the layout, adds it to the container and binds its views. Styles and strings read the
 * container's resources when asked. events is a subject that the driver's actions are pushed to
 * and read from.
 */
package walletscreens;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;

import com.lanviren.taxi.driver.R;

import controller.ScreenController;

import io.reactivex.rxjava3.subjects.PublishSubject;

import qd.IconSet;

import ui.ScreenEvent;
import ui.ScreenParams;

import walletstrings.TransactionStrings;

import walletui.TransactionsBinding;

/**
 * The wallet's transactions screen's view (kind 7), built in its params' container; events
 * carries what the driver does on it.
 */
public final class TransactionsScreen implements ScreenController {
    /** The screen's styles; current() is the one in use. */
    public static final class Styles {
        public final Resources resources;

        public Styles(Resources resources) {
            this.resources = resources;
        }

        /**
         * Returns a new Style on each call, each one wrapping the same resources.
         */
        public Style current() {
            return new Style(resources);
        }
    }

    /** A style of the screen. */
    public static final class Style {
        public final Resources resources;

        public Style(Resources resources) {
            this.resources = resources;
        }

        public int toolbarTint() {
            // Passing a null theme resolves the colour without theme attributes.
            return resources.getColor(R.color.transactions_toolbar_tint, null);
        }
    }

    public final ScreenParams params;
    public final int kind;
    public final Object binding;
    public final IconSet icons;
    public final Styles styles;
    public final PublishSubject<ScreenEvent> events = PublishSubject.create();

    public TransactionsScreen(ScreenParams params, int kind) {
        this.params = params;
        this.kind = kind;
        this.icons = new IconSet(params.container.getContext());
        this.styles = new Styles(params.container.getResources());
        // Inflated with attachToRoot false and added on the next line, so the root joins the
        // container only once; the binding comes after, since it looks up views in root.
        View root = LayoutInflater.from(params.container.getContext()).inflate(R.layout.screen_transactions, params.container, false);
        params.container.addView(root);
        this.binding = new TransactionsBinding(root);
    }

    public TransactionStrings strings() {
        return new TransactionStrings(params.container.getResources());
    }
}
