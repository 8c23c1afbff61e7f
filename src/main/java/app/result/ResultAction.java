package app.result;

import java.util.function.Function;

import kotlin.Unit;

/**
 * What the opener of a flow receives when it ends: kinds 15 (the image flow) and 17 (the link
 * flow) only show something, so whatever their screen hands back, the opener learns only that the
 * flow ended.
 */
public final class ResultAction implements Function {
    public final int kind;

    public ResultAction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object result) {
        return Unit.INSTANCE;
    }
}
