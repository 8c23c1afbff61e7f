package app.account;

import app.host.ScreenResult;

import java.util.function.Function;

/**
 * Kind 23 is what the opener of a web flow receives when it ends: the value that its page handed
 * back (null when none). The result must be a ScreenResult.
 */
public final class AccountResultAction implements Function {
    public final int kind;

    public AccountResultAction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object result) {
        return ((ScreenResult) result).value;
    }
}
