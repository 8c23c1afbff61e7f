package network;

import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Supplier;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * One attempt on the endpoint at the shared index: the mapper makes the request to it. Mode 0
 * walks the primary endpoints, 1 the secondary ones.
 */
public final class EndpointAttempt implements Supplier<SingleSource<Object>> {
    public final List endpoints;
    public final AtomicInteger index;
    public final Function mapper;
    public final int mode;

    public EndpointAttempt(List endpoints, AtomicInteger index, Function mapper, int mode) {
        this.endpoints = endpoints;
        this.index = index;
        this.mapper = mapper;
        this.mode = mode;
    }

    @Override
    public SingleSource<Object> get() throws Throwable {
        return (SingleSource<Object>) mapper.apply(endpoints.get(index.get()));
    }
}
