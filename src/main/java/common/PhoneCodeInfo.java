package common;

/**
 * What a phone region shows beside its code: its flag drawable.
 */
public final class PhoneCodeInfo {
    public final int flagRes;

    public PhoneCodeInfo(int flagRes) {
        this.flagRes = flagRes;
    }
}
