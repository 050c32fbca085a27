/*
 * Resumable frame tied to one AppViewModel, whose resume hands control back to
 * AppViewModel.continueWork.
 */
package app.di;

import coroutines.ContinuationFrame;

public final class ViewModelContinuation extends ContinuationFrame {
   public Object result;
   public String savedKey;
   public int savedIndex;
   public AppViewModel savedViewModel;
   public final AppViewModel viewModel;
   public int resultFlags;

   public ViewModelContinuation(AppViewModel viewModel, ContinuationFrame c) {
      super(c);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Stores the value and ORs the top bit into resultFlags, leaving other bits unchanged. It
      // then re-enters continueWork with this same frame and returns its result.
      this.resultFlags |= Integer.MIN_VALUE;
      return AppViewModel.continueWork(this.viewModel, this);
   }
}
