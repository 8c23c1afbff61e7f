/*
 * Inflates the wallet top-up layout into the storage's container and keeps its binding, with an
 * icon set and a theme built from that container's context. All of this happens in the
 * constructor, so the container must exist when the binder is made; texts builds a fresh
 * TextProvider from the same container's resources on each call.
 */
package binders;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import binding.ViewBinder;

import com.lanviren.taxi.driver.R;

import databinding.WalletTopUpBinding;

import mvp.Storage;

import qd.IconSet;

import texts.TextProvider;

/**
 * Builds a top-up screen's views in the storage's container. kind is the variant number that the
 * presenter passes (5, the wallet top-up).
 */
public final class TopUpViewBinder implements ViewBinder {
    public final Storage storage;
    public final int kind;
    public final IconSet icons;
    public final Theme theme;
    public final WalletTopUpBinding binding;

    public TopUpViewBinder(Storage storage, int kind) {
        this.storage = storage;
        this.kind = kind;
        Context context = storage.container.getContext();
        this.icons = new IconSet(context);
        this.theme = new Theme(context);
        // Inflated without attaching so the container's layout params apply, then added by hand
        // below; without that addView nothing shows.
        View root = LayoutInflater.from(context).inflate(R.layout.screen_wallet_top_up, storage.container, false);
        this.binding = new WalletTopUpBinding(root);
        storage.container.addView(root);
    }

    public TextProvider texts() {
        return new TextProvider(storage.container.getResources());
    }

    /** The app's theme: its palette. */
    public static final class Theme {
        public final Context context;

        public Theme(Context context) {
            this.context = context;
        }

        public Theme palette() {
            return this;
        }

        /** The theme's primary color. */
        public int primaryColor() {
            android.util.TypedValue value = new android.util.TypedValue();
            // Passing true resolves theme references, so data holds the final color value rather
            // than a reference.
            context.getTheme().resolveAttribute(android.R.attr.colorPrimary, value, true);
            return value.data;
        }
    }
}
