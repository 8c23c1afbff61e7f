package flow;

import io.reactivex.rxjava3.functions.Function;

/**
 * Maps a dialog's answer; kind 25: whether the driver confirmed (a true answer).
 */
public final class ResultMapper implements Function<Object, Object> {
    public final int kind;

    public ResultMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object answer) {
        switch (kind) {
            default:
                return Boolean.TRUE.equals(answer);
        }
    }
}
