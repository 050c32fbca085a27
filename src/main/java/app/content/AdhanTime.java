/*
 * Pairs an adhan type with a time in decimal hours. The clock hour and minute come from a copy of
 * that time moved forward by half a minute.
 */
package app.content;


/**
 * Represents a single adhan time entry.
 *
 * The time is given in decimal hours.
 */
public final class AdhanTime {
   public final AdhanType type;
   public final double time;
   public final double adjustedTime;

   public AdhanTime(AdhanType type, double time) {
      this.type = type;
      this.time = time;
      // Adding 1/120 hour (30 seconds) makes the truncation in getHour and getMinute round to the
      // nearest minute, and % 24 wraps past midnight. Fajr 4.99204 becomes 5.00037 and reads as
      // 5:00 instead of 4:59.
      this.adjustedTime = (time + 0.008333333333333333) % (double)24;
   }

   public final int getHour() {
      return (int)this.adjustedTime;
   }

   public final int getMinute() {
      double x = this.adjustedTime;
      // The fractional hour times 60, truncated toward zero.
      return (int)((x - (double)((int)x)) * (double)60);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AdhanTime)) {
         return false;
      } else {
         AdhanTime that = (AdhanTime)other;
         if (this.type != that.type) {
            return false;
         } else {
            // adjustedTime is left out because it derives from time. Double.compare makes NaN
            // equal to itself and 0.0 differ from -0.0.
            return Double.compare(this.time, that.time) == 0;
         }
      }
   }

   @Override
   public int hashCode() {
      int result = this.type.hashCode();
      result = result * 31 + Double.hashCode(this.time);
      return result;
   }

   @Override
   public String toString() {
      return "AdhanTime(type=" + this.type + ", time=" + this.time + ")";
   }
}
