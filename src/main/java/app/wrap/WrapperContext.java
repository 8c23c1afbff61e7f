/*
 * Child context built from a parent, with a public mutable label.
 */
package app.wrap;

import app.context.BaseContext;

public final class WrapperContext extends BaseContext {

    public WrapperContext(BaseContext parent) {
        super(parent);
    }

    public String label;
}
