package app.wallet.payments;

import android.content.Context;

/**
 * An action on a context, chosen by kind; ProviderFactory makes kind 12 for the settings gateway.
 */
public final class ContextAction {
    public final Context context;
    public final int kind;

    public ContextAction(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }
}
