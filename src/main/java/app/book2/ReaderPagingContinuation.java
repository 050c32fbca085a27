/*
 * Carries a suspended call of the i method on source across suspension points. invokeSuspend
 * stores the resumed value in result, sets the sign bit of label and calls i again with null and
 * this object. Nothing here writes collector or step.
 */
package app.book2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReaderPagingContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public kotlinx.coroutines.flow.FlowCollector collector;
   public int step;
   public final a1.q_2 source;

   public ReaderPagingContinuation(a1.q_2 source, Continuation completion) {
      super(completion);
      this.source = source;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Marks the call as a resumption of this continuation.
      this.label |= Integer.MIN_VALUE;
      Object next = this.source.i(null, this);
      return next;
   }
}
