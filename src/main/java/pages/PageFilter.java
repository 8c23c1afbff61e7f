package pages;

import io.reactivex.rxjava3.functions.Predicate;

/**
 * Filters a page's answer (kind 7: the channels page): only a confirmation (true) goes on.
 */
public final class PageFilter implements Predicate<Object> {
    public final int kind;

    public PageFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(Object answer) {
        return Boolean.TRUE.equals(answer);
    }
}
