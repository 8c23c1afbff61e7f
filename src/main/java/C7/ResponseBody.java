package C7;

/** A response of the server: its body. */
public final class ResponseBody {
    public final Object body;

    public ResponseBody(Object body) {
        this.body = body;
    }
}
