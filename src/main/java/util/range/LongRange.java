/*
 * An inclusive long range with step 1, where first greater than last means empty; all empty ranges
 * are equal and share the hash -1.
 */
package util.range;

public final class LongRange extends LongProgression {
   static {
      new LongRange(1L, 0L);
   }

   public LongRange(long start, long end) {
      super(start, end);
   }

   @Override
   public final boolean equals(Object other) {
      boolean result = false;
      if (other instanceof LongRange) {
         long first = this.first;
         long last = this.last;
         boolean empty;
         if (first > last) {
            empty = true;
         } else {
            empty = false;
         }

         if (empty) {
            // Control reaches here only when this range is empty, and it then equals the other
            // range only if that one is empty too.
            if (((LongRange)other).first > ((LongRange)other).last) {
               empty = true;
            } else {
               empty = false;
            }
         } else {
            empty = false;
         }

         if (empty) {
            result = true;
         } else if (first == ((LongRange)other).first && last == ((LongRange)other).last) {
            result = true;
         } else {
            result = false;
         }
      }

      return result;
   }

   @Override
   public final int hashCode() {
      long first = this.first;
      long last = this.last;
      boolean empty;
      if (first > last) {
         empty = true;
      } else {
         empty = false;
      }

      if (empty) {
         return -1;
      } else {
         // Each long is folded to an int by XOR of its high and low halves, then the two are
         // combined like IntRange: 2..5 gives 2*31+5 = 67.
         return (int)(first ^ first >>> 32) * 31 + (int)(last ^ last >>> 32);
      }
   }

   @Override
   public final String toString() {
      // Empty ranges still print their bounds, for example 1..0.
      return this.first + ".." + this.last;
   }
}
