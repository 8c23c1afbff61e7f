package app.flow;

import app.core.AppContext;

/**
 * The flow that runs one command on its argument: kind 0 shows an image, 1 opens a link and 2
 * posts a request to a web page.
 */
public final class CommandFlow extends Flow {
    public final int kind;

    public CommandFlow(AppContext context, int kind) {
        super(context);
        this.kind = kind;
    }
}
