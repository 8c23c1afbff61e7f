package B8;

import F7.LogoutCommandType;

import app.presenter.ConfigurationFragment;
import app.presenter.LogoutScreen;

import io.reactivex.rxjava3.functions.Consumer;

import entries.ChatEntry;

/**
 * Consumers of screens' streams, by variant: 28 binds each updated or inserted entry of the
 * configuration list; 29 turns the documents form's save off while its documents are being sent.
 */
public final class SyncTask implements Consumer<Object> {
    public final Object target;
    public final int variant;

    public SyncTask(Object target, int variant) {
        this.target = target;
        this.variant = variant;
    }

    @Override
    public void accept(Object value) {
        switch (variant) {
            case 28:
                ((ConfigurationFragment) target).bindEntry((ChatEntry) value);
                return;
            default:
                ((LogoutScreen) target).emit(LogoutCommandType.ENABLE_SAVE, Boolean.FALSE);
        }
    }
}
