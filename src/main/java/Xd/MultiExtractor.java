package Xd;

import h8.PermissionItem;

import java.util.function.Function;

/**
 * Kind 11 gives the text that the restrictions list shows for a restriction.
 */
public final class MultiExtractor implements Function<Object, Object> {
    public final int kind;

    public MultiExtractor(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object item) {
        switch (kind) {
            case 11:
                return ((PermissionItem) item).title();
            default:
                throw new IllegalStateException("No extractor of kind " + kind);
        }
    }
}
