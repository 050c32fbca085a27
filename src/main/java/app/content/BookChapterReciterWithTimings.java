/*
 * Pairs a reciter detail with a raw list of timings, with equality and a hash that delegate to
 * both.
 */
package app.content;

import java.util.ArrayList;

/**
 * A book chapter reciter together with its timings.
 */
public final class BookChapterReciterWithTimings {
   public final BookChapterReciter detail;
   public final ArrayList timings;

   public BookChapterReciterWithTimings(BookChapterReciter detail, ArrayList timings) {
      this.detail = detail;
      // The list reference is kept as passed, so later changes to the caller's list show here and
      // change equals and hashCode results.
      this.timings = timings;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof BookChapterReciterWithTimings) {
            BookChapterReciterWithTimings that = (BookChapterReciterWithTimings)other;
            // List equality is element by element in order. This object's detail and timings must
            // be non-null, because both are dereferenced here and in hashCode.
            if (this.detail.equals(that.detail) && this.timings.equals(that.timings)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      int result = this.detail.hashCode();
      result = result * 31 + this.timings.hashCode();
      return result;
   }

   @Override
   public String toString() {
      return "BookChapterReciterWithTimings(detail=" + this.detail + ", timings=" + this.timings + ")";
   }
}
