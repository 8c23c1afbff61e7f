/*
 * The constructor fixes the bound and modulus from a time-based seed, and nextInt steps the seed,
 * counting draws and rejecting values above the bound.
 */
package app.sampling;

// Linear congruential generator yielding values in [0, toInclusive];
// the sequence restarts from the start seed after modulus draws.
public final class BoundedLcgRandom {
   /**
    * 2^0 through 2^32; any int bound is below 2^31, so the search stops by index 31.
    */
   public static final long[] POWERS_OF_TWO = new long[]{1L, 2L, 4L, 8L, 16L, 32L, 64L, 128L, 256L, 512L, 1024L, 2048L, 4096L, 8192L, 16384L, 32768L, 65536L, 131072L, 262144L, 524288L, 1048576L, 2097152L, 4194304L, 8388608L, 16777216L, 33554432L, 67108864L, 134217728L, 268435456L, 536870912L, 1073741824L, 2147483648L, 4294967296L};
   public int drawCount = 0;
   public final long modulus;
   public long seed;
   public final long startSeed;
   public final int toInclusive;

   public BoundedLcgRandom(int toInclusive) {
      long currentTimeMillis = System.currentTimeMillis();
      if (toInclusive < 0) {
         throw new IllegalArgumentException("toInclusive cannot be < 0");
      } else {
         this.startSeed = currentTimeMillis;
         this.seed = currentTimeMillis;
         this.toInclusive = toInclusive;

         // smallest power of two greater than toInclusive
         int i;
         // For toInclusive 5, passes 1, 2 and 4 and stops at 8.
         for(i = 0; i < POWERS_OF_TWO.length && (long)toInclusive >= POWERS_OF_TWO[i]; ++i) {
         }

         this.modulus = POWERS_OF_TWO[i];
      }
   }

   public final int nextInt() {
      long value;
      // Repeats until a value is at most toInclusive, so every return stays within the bound.
      do {
         value = (long)(++this.drawCount);
         // With modulus 8, the ninth increment exceeds it, so the seed rewinds to startSeed and
         // counting restarts at 1.
         if (value > this.modulus) {
            this.seed = this.startSeed;
            this.drawCount = 1;
         }

         value = (1664525L * this.seed + 1013904223L) % this.modulus;
         this.seed = value;
      } while(value > (long)this.toInclusive);

      return (int)value;
   }
}
