package entities;

import model.Address;

/**
 * A merchant's id: the address that top-ups to the merchant are paid at (a wallet top-up's source
 * of funds is one); equal ids name the same merchant.
 */
public final class MerchantId extends Address {
    public final String value;

    public MerchantId(String value) {
        super(value);
        this.value = value;
    }
}
