/*
 * Holds the newThemeAlert flag with value equality on it. All true instances are equal and hash to
 * 1231; all false ones hash to 1237.
 */
package app.content;


public final class InAppAlert {
   public final boolean newThemeAlert;

   public InAppAlert(boolean newThemeAlert) {
      this.newThemeAlert = newThemeAlert;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof InAppAlert)) {
         return false;
      } else {
         InAppAlert that = (InAppAlert)other;
         return this.newThemeAlert == that.newThemeAlert;
      }
   }

   @Override
   public int hashCode() {
      return Boolean.hashCode(this.newThemeAlert);
   }

   @Override
   public String toString() {
      return "InAppAlert(newThemeAlert=" + this.newThemeAlert + ")";
   }
}
