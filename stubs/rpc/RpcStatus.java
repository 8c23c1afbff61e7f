// Stand-in for gRPC's io.grpc.Status (not a dependency here): a call's outcome, its code and
// description.
package rpc;

public final class RpcStatus {
    public final String code;
    public final String description;

    public RpcStatus(String code, String description) {
        this.code = code;
        this.description = description;
    }
}
