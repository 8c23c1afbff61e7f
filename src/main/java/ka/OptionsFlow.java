package ka;

import app.flow.PageFlow;

import ub.ScreenContext;

/**
 * A screen's flow that answers its opener with its options (app.factory.MappingFunction 3 and 27
 * read them): whether the details that its screen asks for were given. The Pix details' flow
 * (app.addressview.AddressViewHandle) is one.
 */
public abstract class OptionsFlow extends PageFlow {
    /** Boolean.TRUE once the details were given; null until then, and when the driver leaves. */
    public Object options;

    protected OptionsFlow(ScreenContext context) {
        super(context);
    }
}
