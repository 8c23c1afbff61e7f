package mappers;

import app.presenter.OrdersPresenter;

import entity.JobType;

import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;

import repository.RepositoryMapper;

/**
 * Maps a value with what its presenter holds. Variant 21: a phone search query to the contacts
 * found. Variant 22: a job type of the orders screen to the
 * jobs of that type that the screen has: the orders last received or the offers kept.
 */
public final class PresenterMapper implements Function {
    public final Object presenter;
    public final int variant;

    public PresenterMapper(Object presenter, int variant) {
        this.presenter = presenter;
        this.variant = variant;
    }

    @Override
    public Object apply(Object value) {
        switch (variant) {
            case 22: {
                OrdersPresenter orders = (OrdersPresenter) presenter;
                if (value == JobType.ORDER) {
                    return new RepositoryMapper(14).apply(orders.userRepository.current());
                }
                return new RepositoryMapper(10).apply(orders.offerRepository.store.cache.items.last);
            }
            case 21:
                // A query of the phone search (an Optional of it) to the contacts that it finds.
                return ((app.presenter.PhoneSearchPresenter) presenter).searchFilter.search((String) ((java.util.Optional) value).orElse(null));
            default:
                throw new IllegalStateException("No presenter mapping of variant " + variant);
        }
    }
}
