package topup;

import domain.TopUpMethod;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.functions.Function;

import result.TopUpResult;

/**
 * Kind 0 keeps a top-up's result and method on the view model and passes the result on.
 */
public final class TopUpResultFunction implements Function<Object, MaybeSource<Object>> {
    public final TopUpViewModel viewModel;
    public final TopUpMethod method;
    public final int kind;

    public TopUpResultFunction(TopUpViewModel viewModel, TopUpMethod method, int kind) {
        this.viewModel = viewModel;
        this.method = method;
        this.kind = kind;
    }

    @Override
    public MaybeSource<Object> apply(Object result) {
        viewModel.lastMethod = method;
        viewModel.lastResult = (TopUpResult) result;
        return Maybe.just(result);
    }
}
