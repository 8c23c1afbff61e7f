package V2;

import com.google.android.gms.tasks.RuntimeExecutionException;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;

/**
 * Error fallback of a platform request. Variant 19 passes the failure on unwrapped from the
 * task's RuntimeExecutionException, so that callers see the platform's own error.
 */
public final class FallbackFunction implements Function<Throwable, SingleSource<Object>> {

    public final PlatformClient platform;
    public final int variant;

    public FallbackFunction(PlatformClient platform, int variant) {
        this.platform = platform;
        this.variant = variant;
    }

    @Override
    public SingleSource<Object> apply(Throwable error) {
        Throwable cause = error.getCause();
        return Single.error(error instanceof RuntimeExecutionException && cause != null ? cause : error);
    }
}
