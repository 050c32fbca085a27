/*
 * Composable wrapper that forwards its ten captured values to BookReaderScreenKt.TopAppBar in
 * constructor order, adding the composer and G(1769473) as the changed value. The second invoke
 * argument is not read.
 */
package app.book2;

import app.actions.NavigateAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ReaderHeaderContent implements Function2 {
   /**
    * Field names do not match their roles. The order is the String first, then two booleans, then
    * six Function0 values with a NavigateAction between the fourth and fifth, and TopAppBar
    * receives them in exactly that order.
    */
   public final String contentTextSettings;
   public final boolean takeoverAction;
   public final boolean alignment1;
   public final Function0 resetScroll;
   public final Function0 contentClickAction;
   public final Function0 isTakeover;
   public final Function0 updateAction;
   public final NavigateAction alignment;
   public final Function0 playerFilter;
   public final Function0 alignment2;

   public ReaderHeaderContent(
      String contentTextSettings,
      boolean takeoverAction,
      boolean alignment1,
      Function0 resetScroll,
      Function0 contentClickAction,
      Function0 isTakeover,
      Function0 updateAction,
      NavigateAction alignment,
      Function0 playerFilter,
      Function0 alignment2,
      int flags
   ) {
      this.contentTextSettings = contentTextSettings;
      this.takeoverAction = takeoverAction;
      this.alignment1 = alignment1;
      this.resetScroll = resetScroll;
      this.contentClickAction = contentClickAction;
      this.isTakeover = isTakeover;
      this.updateAction = updateAction;
      this.alignment = alignment;
      this.playerFilter = playerFilter;
      this.alignment2 = alignment2;
   }

   /**
    * Each call makes one TopAppBar call and returns Unit, with no branches or remembered values.
    */
   @Override
   public final Object invoke(Object slot, Object playerFilter1) {
      androidx.compose.runtime.Composer slotTable = (androidx.compose.runtime.Composer) slot;
      int changed = f1.z_2.G(1769473);
      BookReaderScreenKt.TopAppBar(
         this.contentTextSettings,
         this.takeoverAction,
         this.alignment1,
         this.resetScroll,
         this.contentClickAction,
         this.isTakeover,
         this.updateAction,
         this.alignment,
         this.playerFilter,
         this.alignment2,
         slotTable,
         changed
      );
      return Unit.INSTANCE;
   }
}
