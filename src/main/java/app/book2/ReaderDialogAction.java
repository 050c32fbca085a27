/*
 * Composable wrapper that calls one of two screen functions, chosen by the constructor used. The
 * first constructor sets variant 1 and stores two strings, a Chapter and a Function1 for
 * LocationSettingScreenKt.switchItem. The second sets variant 0 and stores four Function0 values
 * and a NavigateAction for BookReaderScreenKt.BookReaderMenu. invoke casts the shared Object and
 * Function fields back to the types that the chosen constructor stored in them.
 */
package app.book2;

import app.actions.NavigateAction;
import app.location.LocationSettingScreenKt;
import app.result.Chapter;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ReaderDialogAction implements Function2 {
   public final int variant;
   /**
    * Holds a String under variant 1 and a Function0 under variant 0; secondValue is split the same
    * way.
    */
   public final Object firstValue;
   public final Object secondValue;
   public final boolean resetScroll;
   public final boolean takeoverAction;
   public final Object thirdValue;
   /**
    * A Function1 under variant 1 and a NavigateAction under variant 0.
    */
   public final Function action;
   public final Function0 onDismiss;

   public ReaderDialogAction(
      String firstValue,
      String secondValue,
      boolean resetScroll,
      boolean takeoverAction,
      Chapter thirdValue,
      Function1 action,
      Function0 onDismiss,
      int flags
   ) {
      this.variant = 1;
      this.firstValue = firstValue;
      this.secondValue = secondValue;
      this.resetScroll = resetScroll;
      this.takeoverAction = takeoverAction;
      this.thirdValue = thirdValue;
      this.action = action;
      this.onDismiss = onDismiss;
   }

   public ReaderDialogAction(
      boolean resetScroll,
      boolean takeoverAction,
      Function0 onDismiss,
      Function0 firstValue,
      NavigateAction action,
      Function0 secondValue,
      Function0 thirdValue,
      int flags
   ) {
      this.variant = 0;
      this.resetScroll = resetScroll;
      this.takeoverAction = takeoverAction;
      this.onDismiss = onDismiss;
      this.firstValue = firstValue;
      this.action = action;
      this.secondValue = secondValue;
      this.thirdValue = thirdValue;
   }

   @Override
   public final Object invoke(Object slot, Object changedFlags) {
      switch (this.variant) {
         case 0: {
            // These casts cannot fail for a variant 0 object, because only the second constructor
            // sets variant 0 and it stores exactly these types.
            Function0 first = (Function0) this.firstValue;
            NavigateAction navigate = (NavigateAction) this.action;
            Function0 second = (Function0) this.secondValue;
            Function0 third = (Function0) this.thirdValue;
            androidx.compose.runtime.Composer slotTable = (androidx.compose.runtime.Composer) slot;
            // Passes 385 to G, while variant 1 passes 1, so the two callees receive different
            // constants.
            int changed = f1.z_2.G(385);
            BookReaderScreenKt.BookReaderMenu(
               this.resetScroll,
               this.takeoverAction,
               this.onDismiss,
               first,
               navigate,
               second,
               third,
               slotTable,
               changed
            );
            break;
         }
         default: {
            String title = (String) this.firstValue;
            String subtitle = (String) this.secondValue;
            Chapter chapter = (Chapter) this.thirdValue;
            Function1 onSelect = (Function1) this.action;
            androidx.compose.runtime.Composer slotTable = (androidx.compose.runtime.Composer) slot;
            int changed = f1.z_2.G(1);
            LocationSettingScreenKt.switchItem(
               title,
               subtitle,
               this.resetScroll,
               this.takeoverAction,
               chapter,
               onSelect,
               this.onDismiss,
               slotTable,
               changed
            );
            break;
         }
      }

      return Unit.INSTANCE;
   }
}
