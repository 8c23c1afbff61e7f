package app.account;

import app.core.AppContext;
import app.data.action.ScreenTransition;
import app.flow.Flow;
import app.model.AccountModel;

/**
 * The flow of the driver's account: whether its form can be edited, whether it offers logging out
 * and deleting the account, and whether its exit button closes (a cross) or goes back (an arrow).
 */
public final class AccountFlow extends Flow {
    public final AccountModel account;
    public final boolean editable;
    public final boolean canLogout;
    public final boolean canDelete;
    public final boolean closing;

    public AccountFlow(AppContext context, AccountModel account, boolean editable, boolean canLogout,
            boolean canDelete, ScreenTransition transition, boolean closing) {
        super(context);
        this.account = account;
        this.editable = editable;
        this.canLogout = canLogout;
        this.canDelete = canDelete;
        this.transition = transition;
        this.closing = closing;
    }
}
