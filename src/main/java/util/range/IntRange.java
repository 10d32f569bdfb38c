/*
 * An inclusive integer range with step 1, where first greater than last means empty. Equality and
 * hashing treat every empty range as the same value.
 */
package util.range;

public final class IntRange extends IntProgression {
   static {
      // 1..0 serves as the shared empty instance because first exceeds last.
      EMPTY = new IntRange(1, 0);
   }

   public IntRange(int first, int last) {
      super(first, last, 1);
   }

   @Override
   public final boolean equals(Object other) {
      // This check also returns false for null.
      if (!(other instanceof IntRange)) {
         return false;
      } else {
         boolean bothEmpty;
         if (this.isEmpty()) {
            if (((IntRange)other).isEmpty()) {
               bothEmpty = true;
            } else {
               bothEmpty = false;
            }
         } else {
            bothEmpty = false;
         }

         boolean result;
         // For example, 5..3 equals 9..2 because both are empty.
         if (bothEmpty) {
            result = true;
         } else if (this.first == ((IntRange)other).first && this.last == ((IntRange)other).last) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }
   }

   @Override
   public final int hashCode() {
      int result;
      if (this.isEmpty()) {
         // Every empty range hashes to -1, which matches equals; otherwise 1..3 gives 1*31+3 = 34.
         result = -1;
      } else {
         result = this.first * 31 + this.last;
      }

      return result;
   }

   @Override
   public final boolean isEmpty() {
      boolean result;
      if (this.first > this.last) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public final String toString() {
      return this.first + ".." + this.last;
   }
   
   public static final IntRange EMPTY;
}
