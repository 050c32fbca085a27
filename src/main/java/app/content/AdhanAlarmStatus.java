/*
 * Immutable value holding an enabled flag and an int time. Two instances are equal only when both
 * fields match, and the hash mixes both.
 */
package app.content;


public final class AdhanAlarmStatus {
   public final boolean isEnabled;
   public final int time;

   public AdhanAlarmStatus(boolean isEnabled, int time) {
      this.isEnabled = isEnabled;
      this.time = time;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AdhanAlarmStatus)) {
         return false;
      } else {
         AdhanAlarmStatus that = (AdhanAlarmStatus)other;
         if (this.isEnabled != that.isEnabled) {
            return false;
         } else {
            return this.time == that.time;
         }
      }
   }

   @Override
   public int hashCode() {
      // Boolean.hashCode gives 1231 for true and 1237 for false, so enabled with time 300 hashes
      // to 1231*31+300 = 38461.
      return Boolean.hashCode(this.isEnabled) * 31 + this.time;
   }

   @Override
   public String toString() {
      return "AdhanAlarmStatus(isEnabled=" + this.isEnabled + ", time=" + this.time + ")";
   }
}
