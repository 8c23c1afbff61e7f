package screen;

import io.reactivex.rxjava3.functions.Consumer;

import logging.Logger;

/** Reports a screen's failed request (kind 9: the on-the-way screen's arrival) to the screen's logger. */
public final class ErrorConsumer implements Consumer<Throwable> {
    public final Logger reporter;
    public final int kind;

    public ErrorConsumer(Logger reporter, int kind) {
        this.reporter = reporter;
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        reporter.report(error);
    }
}
