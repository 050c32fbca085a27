/*
 * Download item keyed by one pivot id, equal to another exactly when the ids match.
 */
package app.content;


public final class ChapterAudioDownloadItem implements DownloadItem {
   public final int pivotId;

   public ChapterAudioDownloadItem(int pivotId) {
      this.pivotId = pivotId;
   }

   public final int getPivotId() {
      return this.pivotId;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ChapterAudioDownloadItem)) {
         return false;
      } else {
         ChapterAudioDownloadItem that = (ChapterAudioDownloadItem)other;
         return this.pivotId == that.pivotId;
      }
   }

   @Override
   public int hashCode() {
      // Using the id as the hash keeps hashCode consistent with equals, which compares only
      // pivotId.
      return this.pivotId;
   }

   @Override
   public String toString() {
      return "ChapterAudioDownloadItem(pivotId=" + this.pivotId + ")";
   }
}
