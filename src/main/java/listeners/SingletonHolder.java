package listeners;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The process-wide holder shared by the listener registries: hands out the listeners' numbers.
 */
public final class SingletonHolder {
    public static volatile SingletonHolder instance;

    public final AtomicInteger next;

    public SingletonHolder(int first) {
        this.next = new AtomicInteger(first);
    }
}
