package api;

import io.reactivex.rxjava3.core.Single;

import proto.SourceOfFundRequest;

/**
 * The client of the wallet server: the gateway that its calls go through.
 */
public final class WalletApiClient {
    public final Gateway gateway;

    public WalletApiClient(Gateway gateway) {
        this.gateway = gateway;
    }

    /** The gateway of the wallet server: its api. */
    public static final class Gateway {
        public final WalletApi walletApi;

        public Gateway(WalletApi walletApi) {
            this.walletApi = walletApi;
        }
    }

    /** The wallet server's calls. */
    public interface WalletApi {
        /** The source of funds of the account; the answer is the server's. */
        Single getSourceOfFund(SourceOfFundRequest request);
    }
}
