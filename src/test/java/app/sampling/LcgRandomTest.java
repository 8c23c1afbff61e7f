/*
 * Tests two bounded linear congruential generators. BoundedLcgRandom rounds its bound up to a
 * power-of-two modulus and steps a long seed. It skips draws above the bound and restarts from its
 * start seed after modulus draws. BigIntegerLcgRandom sizes its modulus with BigInteger, so a
 * bound near Long.MAX_VALUE still fits.
 */
package app.sampling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.math.BigInteger;

import org.junit.Test;

public class LcgRandomTest {

    @Test
    public void drawsFollowTheGeneratorWithinTheBound() {
        BoundedLcgRandom random = new BoundedLcgRandom(5);
        assertEquals(8, random.modulus);
        long seed = random.startSeed;
        int draws = 0;
        for (int i = 0; i < 20; i++) {
            int value = random.nextInt();
            assertTrue(value >= 0 && value <= 5);
            // Values above the bound are drawn and skipped.
            do {
                // Mirrors the restart rule: with modulus 8, the ninth draw resets the seed to the
                // start seed and counts as the first draw of a new cycle.
                if (++draws > 8) {
                    seed = random.startSeed;
                    draws = 1;
                }
                // Worked step from a seed of 0: (0 + 1013904223) % 8 is 7, which is above the
                // bound 5 and is skipped; then (1664525 * 7 + 1013904223) % 8 is 2, which is
                // returned.
                seed = (1664525L * seed + 1013904223L) % 8;
            } while (seed > 5);
            assertEquals(seed, value);
        }
    }

    @Test
    public void sequenceRestartsFromTheStartSeedAfterModulusDraws() {
        BoundedLcgRandom random = new BoundedLcgRandom(15);
        int[] first = new int[16];
        for (int i = 0; i < 16; i++) {
            first[i] = random.nextInt();
        }
        // With bound 15, every residue mod 16 is in range, so 16 calls make a full cycle and the
        // next 16 repeat it.
        assertEquals(16, random.drawCount);
        for (int i = 0; i < 16; i++) {
            assertEquals(first[i], random.nextInt());
        }
    }

    @Test
    public void zeroBoundAlwaysDrawsZero() {
        BoundedLcgRandom random = new BoundedLcgRandom(0);
        // The modulus is the smallest power of two strictly above the bound, so a bound of 0 gives
        // 1 and every draw is 0.
        assertEquals(1, random.modulus);
        assertEquals(0, random.nextInt());
        assertEquals(0, random.nextInt());
    }

    @Test(expected = IllegalArgumentException.class)
    public void negativeBoundIsRefused() {
        new BoundedLcgRandom(-1);
    }

    @Test
    public void bigIntegerModulusIsTheNextPowerOfTwoAboveTheBound() {
        assertEquals(BigInteger.valueOf(1024), new BigIntegerLcgRandom(1000).modulus);
        // Here 2^63 exceeds any long, which is why this variant holds its modulus as a BigInteger.
        assertEquals(BigInteger.ONE.shiftLeft(63), new BigIntegerLcgRandom(Long.MAX_VALUE).modulus);
        BigIntegerLcgRandom random = new BigIntegerLcgRandom(8);
        assertEquals(BigInteger.valueOf(16), random.modulus);
        assertEquals(random.startSeed, random.seed);
    }

    @Test(expected = IllegalArgumentException.class)
    public void bigIntegerNegativeBoundIsRefused() {
        new BigIntegerLcgRandom(-5);
    }
}
