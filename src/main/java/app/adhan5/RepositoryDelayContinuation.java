package app.adhan5;

import app.content.Telralor;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the state of a suspended delay call, keeping the time and Telralor across suspension points.
 */
public final class RepositoryDelayContinuation extends ContinuationImpl {
   public long time;
   public Telralor telralor;
   public Object result;
   public int label;
   public final ScheduleRepository repository;

   public RepositoryDelayContinuation(ScheduleRepository repository, ContinuationImpl completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Marks the call as a resumption of this continuation.
      this.label |= Integer.MIN_VALUE;
      // The zero time is ignored on resumption; the saved time field is used instead.
      Object next = this.repository.delay(0L, this);
      return next;
   }
}
