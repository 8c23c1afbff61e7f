package mapping;

import api.VerificationResponse;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.functions.Function;

import verification.VerificationUseCase;

/**
 * Maps the server's answer to a profile deletion (kind 7): a failure comes out as the value;
 * a deletion logs the driver out and completes empty.
 */
public final class VerificationMapper implements Function<Object, MaybeSource<Object>> {
    public final VerificationUseCase useCase;
    public final int kind;

    public VerificationMapper(VerificationUseCase useCase, int kind) {
        this.useCase = useCase;
        this.kind = kind;
    }

    @Override
    public MaybeSource<Object> apply(Object answer) {
        String failure = ((VerificationResponse) answer).failure;
        if (failure != null) {
            return Maybe.just(new model.DeleteProfileFailure(failure));
        }
        return Maybe.fromAction(useCase.adapter);
    }
}
