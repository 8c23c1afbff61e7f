package lookup;

import model.Address;

/**
 * Which wallet to find: by its own id, or else by its owner's.
 */
public final class WalletQuery {
    public final Address walletAddress;
    public final Address ownerAddress;

    public WalletQuery(Address walletAddress, Address ownerAddress) {
        this.walletAddress = walletAddress;
        this.ownerAddress = ownerAddress;
    }
}
