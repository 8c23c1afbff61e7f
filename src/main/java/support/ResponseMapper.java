package support;

import io.reactivex.rxjava3.functions.Function;

import java.io.IOException;

/**
 * Maps an HTTP response. Kind 9 takes the status code, passes a 2xx code on and fails on any other.
 */
public final class ResponseMapper implements Function<Object, Object> {

    public final int kind;

    public ResponseMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object response) throws IOException {
        int code = (Integer) response;
        if (code / 100 != 2) {
            throw new IOException("HTTP " + code);
        }
        return code;
    }
}
