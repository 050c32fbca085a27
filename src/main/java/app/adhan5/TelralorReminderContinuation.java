package app.adhan5;

import ir.obronix.android.common.TelralorReminderSchedulerWorker;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the state of a suspended doWork call of the Telralor reminder worker.
 */
public final class TelralorReminderContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final TelralorReminderSchedulerWorker worker;

   public TelralorReminderContinuation(TelralorReminderSchedulerWorker worker, ContinuationImpl completion) {
      super(completion);
      this.worker = worker;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Marks the call as a resumption of this continuation.
      this.label |= Integer.MIN_VALUE;
      // Re-enters doWork with this continuation so it resumes at the saved label.
      Object next = this.worker.doWork(this);
      return next;
   }
}
