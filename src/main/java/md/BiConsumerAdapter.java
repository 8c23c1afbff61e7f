package md;

import java.util.function.BiConsumer;
import java.util.function.Consumer;

/**
 * Hands each item to a BiConsumer. Variant 9 passes the item as the first argument and null as
 * the second.
 */
public final class BiConsumerAdapter implements Consumer<Object> {

    public final BiConsumer<Object, Object> consumer;
    public final int variant;

    public BiConsumerAdapter(BiConsumer<Object, Object> consumer, int variant) {
        this.consumer = consumer;
        this.variant = variant;
    }

    @Override
    public void accept(Object item) {
        consumer.accept(item, null);
    }
}
