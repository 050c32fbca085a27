/*
 * Latitude and longitude pair with value equality and hashing over both doubles.
 */
package app.content;


/**
 * A latitude/longitude pair.
 */
public final class Coordinate {
   public final double latitude;
   public final double longitude;

   public Coordinate(double latitude, double longitude) {
      this.latitude = latitude;
      this.longitude = longitude;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Coordinate)) {
         return false;
      } else {
         Coordinate that = (Coordinate)other;
         // Double.compare decides equality instead of ==, so NaN equals NaN and 0.0 differs from
         // -0.0. This matches how Double.hashCode treats those values, so equal objects hash
         // alike.
         if (Double.compare(this.latitude, that.latitude) != 0) {
            return false;
         } else {
            return Double.compare(this.longitude, that.longitude) == 0;
         }
      }
   }

   @Override
   public int hashCode() {
      int result = Double.hashCode(this.latitude);
      result = result * 31 + Double.hashCode(this.longitude);
      return result;
   }

   @Override
   public String toString() {
      return "Coordinate(latitude=" + this.latitude + ", longitude=" + this.longitude + ")";
   }
}
