/*
 * Composable wrapper with two targets. Variant 0 calls BookReaderScreenKt.ShareMenuItem with a
 * string and a Function0, and variant 1 calls y0.u6_2.b with a TextStyle and a Function2. The two
 * int fields swap roles between variants, so their names do not say which is which.
 */
package app.book2;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ReaderEffectAction implements Function2 {
   public final int variant;
   public final int flags;
   public final Object takeover;
   public final long pageId;
   public final Function takeoverValue;
   public final int unchanged;

   public ReaderEffectAction(int flags, String takeover, long pageId, Function0 takeoverValue, int unchanged) {
      this.variant = 0;
      this.flags = flags;
      this.takeover = takeover;
      this.pageId = pageId;
      this.takeoverValue = takeoverValue;
      this.unchanged = unchanged;
   }

   public ReaderEffectAction(long pageId, androidx.compose.ui.text.TextStyle takeover, Function2 takeoverValue, int flags, int unchanged) {
      this.variant = 1;
      this.pageId = pageId;
      this.takeover = takeover;
      this.takeoverValue = takeoverValue;
      this.flags = flags;
      this.unchanged = unchanged;
   }

   @Override
   public final Object invoke(Object slot, Object takeover) {
      switch (this.variant) {
         case 0: {
            String text = (String) this.takeover;
            Function0 action = (Function0) this.takeoverValue;
            androidx.compose.runtime.Composer slotTable = (androidx.compose.runtime.Composer) slot;
            // The value of unchanged is OR-ed with 1 before G: 6 becomes 7, and 7 stays 7. Flags
            // goes to ShareMenuItem as it is.
            int changed = f1.z_2.G(this.unchanged | 1);
            BookReaderScreenKt.ShareMenuItem(this.flags, text, this.pageId, action, slotTable, changed);
            break;
         }
         default: {
            androidx.compose.ui.text.TextStyle style = (androidx.compose.ui.text.TextStyle) this.takeover;
            Function2 content = (Function2) this.takeoverValue;
            androidx.compose.runtime.Composer slotTable = (androidx.compose.runtime.Composer) slot;
            // Here flags is OR-ed with 1, and unchanged is passed unmodified as the last argument.
            int changed = f1.z_2.G(this.flags | 1);
            y0.u6_2.b(this.pageId, style, content, slotTable, changed, this.unchanged);
            break;
         }
      }
      return Unit.INSTANCE;
   }
}
