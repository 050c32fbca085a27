/*
 * Function0 that reports a content index and a position to contentSelectAction, then runs
 * playerFilter unless updateAction is set. Both paths return Unit.
 */
package app.book2;

import app.content.ContentRef;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ReaderSettleAction implements Function0 {
   public final Function2 contentSelectAction;
   public final ContentRef contentTextSettings;
   public final int takeoverAction;
   public final boolean updateAction;
   public final Function0 playerFilter;

   public ReaderSettleAction(
      Function2 contentSelectAction,
      ContentRef contentTextSettings,
      int takeoverAction,
      boolean updateAction,
      Function0 playerFilter
   ) {
      this.contentSelectAction = contentSelectAction;
      this.contentTextSettings = contentTextSettings;
      this.takeoverAction = takeoverAction;
      this.updateAction = updateAction;
      this.playerFilter = playerFilter;
   }

   @Override
   public final Object invoke() {
      // The index is read from the ContentRef at call time, not at construction.
      Integer index = this.contentTextSettings.getIndex();
      Integer position = this.takeoverAction;
      this.contentSelectAction.invoke(index, position);
      // With updateAction true, only the select call happens. With false, playerFilter runs after
      // the select call has returned.
      if (!this.updateAction) {
         this.playerFilter.invoke();
         return Unit.INSTANCE;
      } else {
         return Unit.INSTANCE;
      }
   }
}
