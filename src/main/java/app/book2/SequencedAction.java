/*
 * Function0 that runs first and then second and returns Unit. variant is stored, but all four
 * branches do the same.
 */
package app.book2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SequencedAction implements Function0 {
   public final int variant;
   public final Function0 first;
   public final Function0 second;

   /**
    * Any variant value is accepted; values other than 0, 1 and 2 fall to default.
    */
   public SequencedAction(Function0 first, Function0 second, int variant) {
      this.variant = variant;
      this.first = first;
      this.second = second;
   }

   @Override
   public final Object invoke() {
      // Every variant runs both actions in order.
      switch (this.variant) {
         case 0:
            // If first throws, second does not run and the exception leaves invoke.
            this.first.invoke();
            this.second.invoke();
            break;
         case 1:
            this.first.invoke();
            this.second.invoke();
            break;
         case 2:
            this.first.invoke();
            this.second.invoke();
            break;
         default:
            this.first.invoke();
            this.second.invoke();
            break;
      }
      return Unit.INSTANCE;
   }
}
