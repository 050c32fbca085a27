/*
 * Composable wrapper that forwards sixteen captured values to BookReaderScreenKt.BookContentList
 * in constructor order, adding the composer and G(1) as the changed value. The field names do not
 * describe the values; a value's position in the constructor decides which argument of
 * BookContentList it becomes.
 */
package app.book2;

import app.content.TextSettings;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ReaderPanelContent implements Function2 {
   /**
    * The LazyListState comes first, then the Integer, the Pair and a boolean. invoke passes all
    * fields by position, so added fields must keep this order in both places.
    */
   public final androidx.compose.foundation.lazy.LazyListState contentSelectAction;
   /**
    * A boxed Integer passed as it is, so a null reaches BookContentList unchanged.
    */
   public final Integer alignment;
   public final kotlin.Pair contentTextSettings;
   /**
    * The two booleans sit at the fourth and seventh positions. Swapping them would still compile,
    * for the same reason as the Function1 fields below.
    */
   public final boolean resetScroll;
   public final Function1 contentClickAction;
   public final Function0 playerFilter;
   public final boolean takeoverAction;
   public final d0.z1_2 appBarToggleAction;
   public final TextSettings isTakeover;
   public final List updateAction;
   public final Function2 alignment1;
   /**
    * The last five values are all Function1. Mixing them up compiles without error because they
    * share a type, so their order is the only check.
    */
   public final Function1 playerFilter1;
   public final Function1 playerSeek;
   public final Function1 playerSettings;
   public final Function1 ready;
   public final Function1 itemAction;

   public ReaderPanelContent(
      androidx.compose.foundation.lazy.LazyListState contentSelectAction,
      Integer alignment,
      kotlin.Pair contentTextSettings,
      boolean resetScroll,
      Function1 contentClickAction,
      Function0 playerFilter,
      boolean takeoverAction,
      d0.z1_2 appBarToggleAction,
      TextSettings isTakeover,
      List updateAction,
      Function2 alignment1,
      Function1 playerFilter1,
      Function1 playerSeek,
      Function1 playerSettings,
      Function1 ready,
      Function1 itemAction,
      int flags
   ) {
      this.contentSelectAction = contentSelectAction;
      this.alignment = alignment;
      this.contentTextSettings = contentTextSettings;
      this.resetScroll = resetScroll;
      this.contentClickAction = contentClickAction;
      this.playerFilter = playerFilter;
      this.takeoverAction = takeoverAction;
      this.appBarToggleAction = appBarToggleAction;
      this.isTakeover = isTakeover;
      this.updateAction = updateAction;
      this.alignment1 = alignment1;
      this.playerFilter1 = playerFilter1;
      this.playerSeek = playerSeek;
      this.playerSettings = playerSettings;
      this.ready = ready;
      this.itemAction = itemAction;
   }

   @Override
   public final Object invoke(Object slot, Object playerFilter1) {
      androidx.compose.runtime.Composer slotTable = (androidx.compose.runtime.Composer) slot;
      int changed = f1.z_2.G(1);
      BookReaderScreenKt.BookContentList(
         this.contentSelectAction,
         this.alignment,
         this.contentTextSettings,
         this.resetScroll,
         this.contentClickAction,
         this.playerFilter,
         this.takeoverAction,
         this.appBarToggleAction,
         this.isTakeover,
         this.updateAction,
         this.alignment1,
         this.playerFilter1,
         this.playerSeek,
         this.playerSettings,
         this.ready,
         this.itemAction,
         slotTable,
         changed
      );
      return Unit.INSTANCE;
   }
}
