/*
 * Download item keyed by one adhan audio id. Items with the same id are equal, so they collapse to
 * one entry in hash sets and maps.
 */
package app.content;


public final class AdhanAudioDownloadItem implements DownloadItem {
   public final int adhanAudioId;

   public AdhanAudioDownloadItem(int adhanAudioId) {
      this.adhanAudioId = adhanAudioId;
   }

   public final int getAdhanAudioId() {
      return this.adhanAudioId;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AdhanAudioDownloadItem)) {
         return false;
      } else {
         AdhanAudioDownloadItem that = (AdhanAudioDownloadItem)other;
         return this.adhanAudioId == that.adhanAudioId;
      }
   }

   @Override
   public int hashCode() {
      // Returning the id itself keeps hashCode consistent with equals, which compares nothing
      // else.
      return this.adhanAudioId;
   }

   @Override
   public String toString() {
      return "AdhanAudioDownloadItem(adhanAudioId=" + this.adhanAudioId + ")";
   }
}
