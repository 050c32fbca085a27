/*
 * Turns a page number into a call of onSelect with that page and the contentId of the captured
 * ReaderSuccess state, then returns Unit.
 */
package app.book2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PageSelectAction implements Function1 {
   public final int variant;
   public final Function2 onSelect;
   public final ReaderSource state;

   public PageSelectAction(Function2 onSelect, ReaderSource state, int variant) {
      this.variant = variant;
      this.onSelect = onSelect;
      this.state = state;
   }

   @Override
   public final Object invoke(Object value) {
      // A null page passes this cast and reaches onSelect as null.
      Integer page = (Integer) value;
      // Both branches are the same, so variant does not change the result.
      switch (this.variant) {
         case 0: {
            // The state must be a ReaderSuccess; any other ReaderSource throws ClassCastException
            // here.
            String contentId = ((ReaderSuccess) this.state).contentId;
            this.onSelect.invoke(page, contentId);
            break;
         }
         default: {
            String contentId = ((ReaderSuccess) this.state).contentId;
            this.onSelect.invoke(page, contentId);
            break;
         }
      }
      return Unit.INSTANCE;
   }
}
