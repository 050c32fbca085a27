/*
 * Holds a count for a long jdn value, equal to another only when both fields match.
 */
package app.content;


public final class MentionCounter {
   public final long jdn;
   public final int count;

   public MentionCounter(long jdn, int count) {
      this.jdn = jdn;
      this.count = count;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof MentionCounter)) {
         return false;
      } else {
         MentionCounter that = (MentionCounter)other;
         if (this.jdn != that.jdn) {
            return false;
         } else {
            return this.count == that.count;
         }
      }
   }

   @Override
   public int hashCode() {
      // Long.hashCode XORs the upper and lower 32 bits; jdn 5 with count 2 gives 5*31+2 = 157.
      return Long.hashCode(this.jdn) * 31 + this.count;
   }

   @Override
   public String toString() {
      return "MentionCounter(jdn=" + this.jdn + ", count=" + this.count + ")";
   }
}
