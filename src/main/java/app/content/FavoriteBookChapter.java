/*
 * Favourite entry naming a chapter and its book, equal to another only when both ids match.
 */
package app.content;


public final class FavoriteBookChapter {
   public final int chapterId;
   public final int bookId;

   public FavoriteBookChapter(int chapterId, int bookId) {
      this.chapterId = chapterId;
      this.bookId = bookId;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof FavoriteBookChapter)) {
         return false;
      } else {
         FavoriteBookChapter that = (FavoriteBookChapter)other;
         if (this.chapterId != that.chapterId) {
            return false;
         } else {
            return this.bookId == that.bookId;
         }
      }
   }

   @Override
   public int hashCode() {
      // Chapter 2 in book 7 hashes to 2*31+7 = 69, while swapping the ids gives 7*31+2 = 219, so
      // field order matters.
      return this.chapterId * 31 + this.bookId;
   }

   @Override
   public String toString() {
      return "FavoriteBookChapter(chapterId=" + this.chapterId + ", bookId=" + this.bookId + ")";
   }
}
