package app.adhan5;

import app.content.Telralor;

import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the state of a suspended load call, keeping the iterator position and current Telralor across
 * suspension points.
 */
public final class RepositoryListContinuation extends ContinuationImpl {
   public Iterator iterator;
   public Telralor telralor;
   public Object result;
   public int label;
   public final ScheduleRepository repository;

   public RepositoryListContinuation(ScheduleRepository repository, ContinuationImpl completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Marks the call as a resumption of this continuation.
      this.label |= Integer.MIN_VALUE;
      // Re-enters load with this continuation so it resumes at the saved label.
      Object next = this.repository.load(this);
      return next;
   }
}
