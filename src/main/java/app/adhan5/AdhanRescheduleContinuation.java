/*
 * Carries a suspended doWork call of AdhanAlarmSchedulerWorker across suspension points. Nothing
 * here writes setting or times. When the call resumes, invokeSuspend stores the resumed value in
 * result, sets the sign bit of label and passes this same object back to doWork, returning
 * whatever doWork returns.
 */
package app.adhan5;

import app.content.AdhanSetting;

import ir.obronix.android.common.AdhanAlarmSchedulerWorker;

import java.util.TreeSet;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AdhanRescheduleContinuation extends ContinuationImpl {
   public AdhanSetting setting;
   public TreeSet times;
   public Object result;
   public int label;
   public final AdhanAlarmSchedulerWorker worker;

   public AdhanRescheduleContinuation(AdhanAlarmSchedulerWorker worker, ContinuationImpl completion) {
      super(completion);
      this.worker = worker;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Marks the call as a resumption of this continuation.
      this.label |= Integer.MIN_VALUE;
      Object next = this.worker.doWork(this);
      return next;
   }
}
