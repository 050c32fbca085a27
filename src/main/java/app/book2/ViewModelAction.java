/*
 * Function0 that passes the index of viewModel's chapter to callback and returns Unit. Both
 * branches behave the same.
 */
package app.book2;

import app.actions.RouteNavigator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewModelAction implements Function0 {
   public final int variant;
   public final RouteNavigator callback;
   public final ReaderSuccess viewModel;

   public ViewModelAction(RouteNavigator callback, ReaderSuccess viewModel, int variant) {
      this.variant = variant;
      this.callback = callback;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke() {
      switch (this.variant) {
         default: {
            // The index is read on each invoke rather than at construction, and a null Integer
            // reaches callback unchanged.
            Integer index = this.viewModel.chapter.index;
            this.callback.invoke(index);
            return Unit.INSTANCE;
         }
         case 0: {
            Integer index = this.viewModel.chapter.index;
            this.callback.invoke(index);
            return Unit.INSTANCE;
         }
      }
   }
}
