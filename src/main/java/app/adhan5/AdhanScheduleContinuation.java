/*
 * Carries a suspended scheduleAlarms call of AdhanAlarmSchedulerWorker across suspension points.
 * When the call resumes, it stores the value in result, sets the sign bit of label and calls
 * scheduleAlarms again, with null as the first argument and this object as the continuation.
 */
package app.adhan5;

import android.content.Context;

import ir.obronix.android.common.AdhanAlarmSchedulerWorker;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AdhanScheduleContinuation extends ContinuationImpl {
   public Context context;
   public Object result;
   public int label;
   public final AdhanAlarmSchedulerWorker worker;

   public AdhanScheduleContinuation(AdhanAlarmSchedulerWorker worker, ContinuationImpl completion) {
      super(completion);
      this.worker = worker;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Marks the call as a resumption of this continuation.
      this.label |= Integer.MIN_VALUE;
      Object next = this.worker.scheduleAlarms(null, this);
      return next;
   }
}
