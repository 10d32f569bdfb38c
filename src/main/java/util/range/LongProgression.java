/*
 * Base for long progressions with the step fixed at 1. It stores first and last and hands out a
 * fresh iterator over them on each call.
 */
package util.range;

import java.util.Iterator;

import kotlin.jvm.internal.markers.KMappedMarker;

public abstract class LongProgression implements Iterable<Long>, KMappedMarker {
   public final long first;
   public final long last;
   public final long step;

   public LongProgression(long start, long end) {
      this.first = start;
      // Align the end to the step of 1
      if (start < end) {
         // Any long modulo 1 is 0, so diff is always 0 and end is left unchanged.
         long endMod = end % 1L;
         long endRem = endMod < 0L ? endMod + 1L : endMod;
         long startMod = start % 1L;
         long diff = (endRem - (startMod < 0L ? startMod + 1L : startMod)) % 1L;
         end -= diff < 0L ? diff + 1L : diff;
      }

      this.last = end;
      this.step = 1L;
   }

   @Override
   public final Iterator iterator() {
      return new LongProgressionIterator(this.first, this.last, this.step);
   }
}
