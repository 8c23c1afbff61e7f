package cipher;

/**
 * One cipher of a CipherInfo's list; CipherInfo compares its lists element by element with
 * StateActionFactory variant 14.
 */
public class CipherKey {
}
