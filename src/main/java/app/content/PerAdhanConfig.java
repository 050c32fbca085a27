/*
 * Pairs an adhan audio id with a float volume percentage, with value equality over both. The
 * volume is stored without any range check.
 */
package app.content;

public final class PerAdhanConfig {
   public final int adhanAudioId;
   public final float volumePercentage;

   public PerAdhanConfig(int adhanAudioId, float volumePercentage) {
      this.adhanAudioId = adhanAudioId;
      this.volumePercentage = volumePercentage;
   }

   public final int getAdhanAudioId() {
      return this.adhanAudioId;
   }

   public final float getVolumePercentage() {
      return this.volumePercentage;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PerAdhanConfig)) {
         return false;
      } else {
         PerAdhanConfig that = (PerAdhanConfig)other;
         if (this.adhanAudioId != that.adhanAudioId) {
            return false;
         } else {
            // Float.compare makes NaN equal to NaN and 0.0f differ from -0.0f, in line with
            // floatToIntBits in hashCode.
            return Float.compare(this.volumePercentage, that.volumePercentage) == 0;
         }
      }
   }

   @Override
   public int hashCode() {
      // Id 2 with volume 1.0f gives 62 + 1065353216 (the bits of 1.0f) = 1065353278.
      return this.adhanAudioId * 31 + Float.floatToIntBits(this.volumePercentage);
   }

   @Override
   public String toString() {
      return "PerAdhanConfig(adhanAudioId=" + this.adhanAudioId + ", volumePercentage=" + this.volumePercentage + ")";
   }
}
