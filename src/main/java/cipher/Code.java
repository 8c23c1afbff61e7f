package cipher;

/** A cipher of a CipherInfo's list, known by its numeric code. */
public final class Code extends CipherKey {
    public final int value;

    public Code(int value) {
        this.value = value;
    }
}
