package app.content;


/**
 * Wraps a single content id; the hash is the id itself.
 */
public final class FavoriteBookContent {
   public final int contentId;

   public FavoriteBookContent(int contentId) {
      this.contentId = contentId;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof FavoriteBookContent)) {
         return false;
      } else {
         FavoriteBookContent that = (FavoriteBookContent)other;
         // Equality compares only the id.
         return this.contentId == that.contentId;
      }
   }

   @Override
   public int hashCode() {
      return this.contentId;
   }

   @Override
   public String toString() {
      return "FavoriteBookContent(contentId=" + this.contentId + ")";
   }
}
