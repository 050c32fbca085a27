package app.content;


/**
 * Wraps a single content id; the hash is the id itself.
 */
public final class FavoriteBookContent {
   public final int contentId;
   /** The book of the favourite content, as the favorite_book_content row stores it; 0 when not read from a row. */
   public final int bookId;

   public FavoriteBookContent(int contentId) {
      this(contentId, 0);
   }

   public FavoriteBookContent(int contentId, int bookId) {
      this.contentId = contentId;
      this.bookId = bookId;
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
