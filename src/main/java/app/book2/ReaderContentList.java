/*
 * Two nested composable bodies for the reader's content list. Variant 0 passes the list state to
 * tb.g_2.i, together with a composable that wraps a copy of this object set to variant 1. Variant
 * 1 remembers a BookContentItems built from twelve captured values and passes it to ck.b_2.b along
 * with the list state, padding and spacing. The copy carries every field, so both levels see the
 * same values.
 */
package app.book2;

import app.content.TextSettings;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ReaderContentList implements Function2 {
   public final int variant;
   /**
    * Not among the change checks in variant 1. It is passed straight to tb.g_2.i in variant 0 and
    * to ck.b_2.b in variant 1.
    */
   public final androidx.compose.foundation.lazy.LazyListState updateTextRequest;
   /**
    * Passed unchanged to ck.b_2.b. Like the list state, it is not among the values checked before
    * BookContentItems is rebuilt.
    */
   public final d0.z1_2 contentPadding;
   public final List contentItems;
   public final Integer currentPosition;
   public final TextSettings contentTextSettings;
   public final Function2 contentSelectAction;
   public final boolean resetScroll;
   public final Function0 contentClickAction;
   public final Function1 takeoverAction;
   public final Function1 appBarToggleAction;
   public final boolean isTakeover;
   public final kotlin.Pair updateAction;
   public final Function1 alignment;
   public final Function1 playerFilter;

   public ReaderContentList(
      androidx.compose.foundation.lazy.LazyListState updateTextRequest,
      d0.z1_2 contentPadding,
      List contentItems,
      Integer currentPosition,
      TextSettings contentTextSettings,
      Function2 contentSelectAction,
      boolean resetScroll,
      Function0 contentClickAction,
      Function1 takeoverAction,
      Function1 appBarToggleAction,
      boolean isTakeover,
      kotlin.Pair updateAction,
      Function1 alignment,
      Function1 playerFilter,
      int variant
   ) {
      // variant selects the branch in invoke: 0 for the outer level, and 1 for the list body built
      // inside it.
      this.variant = variant;
      this.updateTextRequest = updateTextRequest;
      this.contentPadding = contentPadding;
      this.contentItems = contentItems;
      this.currentPosition = currentPosition;
      this.contentTextSettings = contentTextSettings;
      this.contentSelectAction = contentSelectAction;
      this.resetScroll = resetScroll;
      this.contentClickAction = contentClickAction;
      this.takeoverAction = takeoverAction;
      this.appBarToggleAction = appBarToggleAction;
      this.isTakeover = isTakeover;
      this.updateAction = updateAction;
      this.alignment = alignment;
      this.playerFilter = playerFilter;
   }

   @Override
   public final Object invoke(Object slot, Object takeoverAction) {
      // The default branch is listed first, but case 0 still matches variant 0. Default therefore
      // serves variant 1 and any other value.
      switch (this.variant) {
         default: {
            androidx.compose.runtime.Composer slotTable = (androidx.compose.runtime.Composer) slot;
            int changedFlags = (Integer) takeoverAction;
            // Same gate as the outer level: flags 2 give O the arguments 0 and false, and when O
            // returns false only R runs.
            if (slotTable.O(changedFlags & 1, (changedFlags & 3) != 2)) {
               if (f1.t_2.c()) {
                  f1.t_2.e("ir.obronix.android.feature.book.reader.BookContentList.<anonymous>.<anonymous> (BookReaderScreen.kt:994)");
               }
               androidx.compose.ui.Modifier modifier = androidx.compose.foundation.layout.b_2.c(u1.n_2.a, 1.0F);
               // The spacing value 8 goes into d0.i_2.g, and the result is the arrangement
               // argument of ck.b_2.b.
               d0.g_2 arrangement = d0.i_2.g(8);
               List contentItems = this.contentItems;
               // Each of the twelve captured inputs is checked with h, f or g, and the results are
               // joined with a plain |. Every check therefore runs on each pass, in the same
               // order, even after one has returned true.
               boolean changed = slotTable.h(contentItems);
               Integer currentPosition = this.currentPosition;
               changed |= slotTable.f(currentPosition);
               TextSettings contentTextSettings = this.contentTextSettings;
               changed |= slotTable.h(contentTextSettings);
               Function2 contentSelectAction = this.contentSelectAction;
               changed |= slotTable.f(contentSelectAction);
               boolean resetScroll = this.resetScroll;
               changed |= slotTable.g(resetScroll);
               Function0 contentClickAction = this.contentClickAction;
               changed |= slotTable.f(contentClickAction);
               Function1 takeover = this.takeoverAction;
               changed |= slotTable.f(takeover);
               Function1 appBarToggleAction = this.appBarToggleAction;
               changed |= slotTable.f(appBarToggleAction);
               boolean isTakeover = this.isTakeover;
               changed |= slotTable.g(isTakeover);
               kotlin.Pair updateAction = this.updateAction;
               changed |= slotTable.f(updateAction);
               Function1 alignment = this.alignment;
               changed |= slotTable.f(alignment);
               Function1 playerFilter = this.playerFilter;
               changed |= slotTable.f(playerFilter);
               Object remembered = slotTable.L();
               // A new BookContentItems is built and handed to i0 when any check reported true or
               // L returned the f1.m_2.a marker. Otherwise the object returned by L is reused.
               if (changed || remembered == f1.m_2.a) {
                  BookContentItems items = new BookContentItems(
                     contentItems,
                     currentPosition,
                     contentTextSettings,
                     contentSelectAction,
                     resetScroll,
                     contentClickAction,
                     takeover,
                     appBarToggleAction,
                     isTakeover,
                     updateAction,
                     alignment,
                     playerFilter
                  );
                  slotTable.i0(items);
                  // Keeps the new object for this pass, so it is used directly without calling L
                  // again.
                  remembered = items;
               }
               Function1 content = (Function1) remembered;
               ck.b_2.b(
                  modifier,
                  this.updateTextRequest,
                  this.contentPadding,
                  arrangement,
                  null,
                  null,
                  false,
                  null,
                  content,
                  slotTable,
                  24582,
                  488
               );
               if (f1.t_2.c()) {
                  f1.t_2.d();
               }
            } else {
               slotTable.R();
            }

            return Unit.INSTANCE;
         }
         case 0: {
            androidx.compose.runtime.Composer slotTable = (androidx.compose.runtime.Composer) slot;
            int changedFlags = (Integer) takeoverAction;
            if (slotTable.O(changedFlags & 1, (changedFlags & 3) != 2)) {
               if (f1.t_2.c()) {
                  f1.t_2.e("ir.obronix.android.feature.book.reader.BookContentList.<anonymous> (BookReaderScreen.kt:991)");
               }

               androidx.compose.foundation.lazy.LazyListState state = this.updateTextRequest;
               // The variant 1 copy is created anew on every pass through this branch and wrapped
               // by n1.f_2.d with key -742981573 before it goes to tb.g_2.i.
               tb.g_2.i(
                  state,
                  null,
                  null,
                  n1.f_2.d(
                     -742981573,
                     new ReaderContentList(
                        state,
                        this.contentPadding,
                        this.contentItems,
                        this.currentPosition,
                        this.contentTextSettings,
                        this.contentSelectAction,
                        this.resetScroll,
                        this.contentClickAction,
                        this.takeoverAction,
                        this.appBarToggleAction,
                        this.isTakeover,
                        this.updateAction,
                        this.alignment,
                        this.playerFilter,
                        1
                     ),
                     slotTable
                  ),
                  slotTable,
                  24576,
                  14
               );
               if (f1.t_2.c()) {
                  f1.t_2.d();
               }
            } else {
               slotTable.R();
            }

            return Unit.INSTANCE;
         }
      }
   }
}
