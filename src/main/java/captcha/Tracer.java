package captcha;

import logging.Logger;

/**
 * Times named operations: a trace starts when asked, and its stop logs how long it ran and how it
 * ended.
 */
public final class Tracer {

    public final Logger logger = Logger.forClass(Tracer.class);

    public Trace start(String name) {
        return new Trace(this, name, System.nanoTime());
    }

    public static final class Trace {
        public final Tracer tracer;
        public final String name;
        public final long startedAtNanos;

        Trace(Tracer tracer, String name, long startedAtNanos) {
            this.tracer = tracer;
            this.name = name;
            this.startedAtNanos = startedAtNanos;
        }

        public void stop(String outcome) {
            long millis = (System.nanoTime() - startedAtNanos) / 1_000_000L;
            tracer.logger.info(name + " " + outcome + " after " + millis + " ms");
        }
    }
}
