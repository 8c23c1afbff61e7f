/*
 * Converts a ChatUpdate into an OrderResult that keeps the update's id and maps each of its
 * entries through a ValueMapper. andThen and compose just defer to the Function defaults.
 */
package mapper;

import veltania.ValueMapper;

import collect.CollectionUtils;

import orders.OrderResult;

import logging.Logger;

import chat.ChatUpdate;

import java.util.function.Function;

public final class OrderResultMapper implements Function {
    public final Logger logger;

    public OrderResultMapper() {
        this.logger = Logger.forClass(OrderResultMapper.class);
    }

    @Override
    public final Function andThen(Function function) {
        return Function.super.andThen(function);
    }

    @Override
    public final Object apply(Object obj) {
        ChatUpdate chatUpdate = (ChatUpdate) obj;
        // Each entry goes through a ValueMapper built with this instance and kind 10; the id is
        // passed through unchanged.
        return new OrderResult(chatUpdate.id, CollectionUtils.map(chatUpdate.entries, new ValueMapper(this, 10)));
    }

    @Override
    public final Function compose(Function function) {
        return Function.super.compose(function);
    }
}
