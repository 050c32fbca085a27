/*
 * Dialog event carrying whether the update is forced, equal to another exactly when isForce
 * matches.
 */
package app.di;

public final class OpenUpdateDialog extends DialogEvent {
   public final boolean isForce;

   public OpenUpdateDialog(boolean isForce) {
      this.isForce = isForce;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof OpenUpdateDialog) {
            OpenUpdateDialog that = (OpenUpdateDialog)other;
            if (this.isForce == that.isForce) {
               return true;
            }

            return false;
         } else {
            return false;
         }
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      // true hashes to 1231 and false to 1237, so all forced events share one hash.
      return Boolean.hashCode(this.isForce);
   }

   @Override
   public String toString() {
      return "OpenUpdateDialog(isForce=" + this.isForce + ")";
   }
}
