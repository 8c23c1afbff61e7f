/*
 * Builds, in BigInteger arithmetic, the same kind of state BoundedLcgRandom keeps: a bound
 * toInclusive, seed and startSeed from System.nanoTime, drawCount at zero, and a modulus equal to
 * the smallest power of two above the bound. It shares that class's multiplier and increment
 * values.
 */
package app.sampling;

import java.math.BigInteger;

public final class BigIntegerLcgRandom {
   /**
    * Holds 2^0 through 2^64, 65 entries; 2^63 and 2^64 exceed the long range, hence BigInteger.
    */
   public static final BigInteger[] POWERS_OF_TWO;
   public static final BigInteger MULTIPLIER = BigInteger.valueOf(1664525L);
   public static final BigInteger INCREMENT = BigInteger.valueOf(1013904223L);
   public BigInteger drawCount;
   public final BigInteger modulus;
   public BigInteger seed;
   public final BigInteger startSeed;
   public final BigInteger toInclusive;

   static {
      BigInteger one = BigInteger.ONE;
      POWERS_OF_TWO = new BigInteger[]{one.shiftLeft(0), one.shiftLeft(1), one.shiftLeft(2), one.shiftLeft(3), one.shiftLeft(4), one.shiftLeft(5), one.shiftLeft(6), one.shiftLeft(7), one.shiftLeft(8), one.shiftLeft(9), one.shiftLeft(10), one.shiftLeft(11), one.shiftLeft(12), one.shiftLeft(13), one.shiftLeft(14), one.shiftLeft(15), one.shiftLeft(16), one.shiftLeft(17), one.shiftLeft(18), one.shiftLeft(19), one.shiftLeft(20), one.shiftLeft(21), one.shiftLeft(22), one.shiftLeft(23), one.shiftLeft(24), one.shiftLeft(25), one.shiftLeft(26), one.shiftLeft(27), one.shiftLeft(28), one.shiftLeft(29), one.shiftLeft(30), one.shiftLeft(31), one.shiftLeft(32), one.shiftLeft(33), one.shiftLeft(34), one.shiftLeft(35), one.shiftLeft(36), one.shiftLeft(37), one.shiftLeft(38), one.shiftLeft(39), one.shiftLeft(40), one.shiftLeft(41), one.shiftLeft(42), one.shiftLeft(43), one.shiftLeft(44), one.shiftLeft(45), one.shiftLeft(46), one.shiftLeft(47), one.shiftLeft(48), one.shiftLeft(49), one.shiftLeft(50), one.shiftLeft(51), one.shiftLeft(52), one.shiftLeft(53), one.shiftLeft(54), one.shiftLeft(55), one.shiftLeft(56), one.shiftLeft(57), one.shiftLeft(58), one.shiftLeft(59), one.shiftLeft(60), one.shiftLeft(61), one.shiftLeft(62), one.shiftLeft(63), one.shiftLeft(64)};
   }

   public BigIntegerLcgRandom(long toInclusive) {
      long nanoTime = System.nanoTime();
      // A negative bound is rejected before any field is set.
      if (toInclusive < 0L) {
         throw new IllegalArgumentException("toInclusive cannot be < 0");
      } else {
         this.drawCount = BigInteger.ZERO;
         this.startSeed = BigInteger.valueOf(nanoTime);
         this.seed = BigInteger.valueOf(nanoTime);
         this.toInclusive = BigInteger.valueOf(toInclusive);

         // smallest power of two greater than toInclusive
         int i;
         // Advances past every power not above the bound; for toInclusive 10 it skips 1, 2, 4 and
         // 8 and stops at 16, and for 0 it stops at 1. Any nonnegative long is below 2^63, so i
         // ends at 63 at most and never leaves the array.
         for(i = 0; i < POWERS_OF_TWO.length && this.toInclusive.compareTo(POWERS_OF_TWO[i]) >= 0; ++i) {
         }

         this.modulus = POWERS_OF_TWO[i];
      }
   }
}
