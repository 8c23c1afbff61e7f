package rpc;

/**
 * The app's side of a call: told of the headers, each message, readiness for more messages, and
 * the end.
 */
public interface CallObserver {

    void onHeaders(Headers headers);

    void onMessage(Object message);

    void onReady();

    void onClose(CallStatus status, Headers trailers);
}
