package call;

import rpc.CallStatus;
import rpc.Headers;

/**
 * Told by a call's stream what happens on it.
 */
public interface StreamListener {

    void startStream(Headers headers);

    void sendMessage(MessageSource producer);

    void halfClose();

    void startCall(CallStatus status, RpcProgress progress, Headers trailers);
}
