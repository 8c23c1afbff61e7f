package call;

import diagnostics.DetailBuilder;

import java.util.concurrent.Executor;

import rpc.Deadline;
import rpc.MethodType;

import io.perfmark.PerfMark;
import io.perfmark.Tag;

/**
 * One call to a server: its method, its options, the stream it runs on, and the executor on which
 * its observer is told what happens.
 */
public final class ClientCall {
    public final Tag tag;
    public final Options options;
    public final Stream stream;
    public final Executor executor;
    public final Method method;

    public ClientCall(String name, MethodType type, Deadline deadline, String remoteAddress, Executor executor) {
        this.tag = PerfMark.createTag(name);
        this.method = new Method(type);
        this.options = new Options(deadline);
        this.stream = new Stream(remoteAddress);
        this.executor = executor;
    }

    public static final class Options {
        /** Null when the call has none. */
        public final Deadline deadline;

        Options(Deadline deadline) {
            this.deadline = deadline;
        }
    }

    public static final class Method {
        public final MethodType type;

        Method(MethodType type) {
            this.type = type;
        }
    }

    public static final class Stream {
        public final String remoteAddress;

        Stream(String remoteAddress) {
            this.remoteAddress = remoteAddress;
        }

        public void appendDetails(DetailBuilder details) {
            details.add("remote_addr", remoteAddress);
        }
    }
}
