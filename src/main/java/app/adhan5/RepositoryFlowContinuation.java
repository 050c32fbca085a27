package app.adhan5;

import app.content.Telralor;
import app.content.LocationSetting;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the state of a suspended observe call, keeping the Telralor and location across suspension
 * points.
 */
public final class RepositoryFlowContinuation extends ContinuationImpl {
   public Telralor telralor;
   public LocationSetting location;
   public Object result;
   public int label;
   public final ScheduleRepository repository;

   public RepositoryFlowContinuation(ScheduleRepository repository, ContinuationImpl completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Marks the call as a resumption of this continuation.
      this.label |= Integer.MIN_VALUE;
      // The null argument is ignored on resumption; the saved state comes from this continuation.
      Object next = this.repository.observe(null, this);
      return next;
   }
}
