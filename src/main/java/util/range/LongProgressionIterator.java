/*
 * Walks from first to last by step, yielding each value as a boxed Long, and supports no removal.
 * hasMore starts false when first is already past last in the step's direction. It is cleared once
 * last has been returned.
 */
package util.range;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class LongProgressionIterator implements Iterator, KMappedMarker {
   public boolean hasMore;
   public final long last;
   public long nextValue;
   public final long step;

   public LongProgressionIterator(long first, long last, long step) {
      this.step = step;
      this.last = last;
      boolean hasMore = true;
      boolean beyond;
      if (step > 0L) {
         if (first > last) {
            beyond = true;
         } else {
            beyond = false;
         }
      } else if (first < last) {
         beyond = true;
      } else {
         beyond = false;
      }

      if (beyond) {
         hasMore = false;
      }

      this.hasMore = hasMore;
      // When nothing is left, nextValue holds last, so a call to next hits the last-value check
      // and throws NoSuchElementException.
      this.nextValue = hasMore ? first : last;
   }

   public final Object nextLong() {
      long value = this.nextValue;
      // Reaching last ends iteration; for 1..3 with step 1, calls return 1, 2 and 3, and a fourth
      // call throws.
      if (value == this.last) {
         if (this.hasMore) {
            this.hasMore = false;
         } else {
            throw new NoSuchElementException();
         }
      } else {
         this.nextValue += this.step;
      }

      return value;
   }

   public final void rejectModification() {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public final boolean hasNext() {
      return this.hasMore;
   }

   @Override
   public final void remove() {
      // This always throws UnsupportedOperationException.
      rejectModification();
      throw null;
   }

   @Override
   public final Object next() {
      return this.nextLong();
   }
}
