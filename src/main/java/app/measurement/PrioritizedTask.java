/*
 * FutureTask that can be queued and ordered by priority, then by creation order. The constructors
 * take either a Runnable with a caller-supplied error description or a Callable with a fixed one.
 * A failure is logged through the host service's error logger and then recorded as the task's
 * exception. SchedulerThread reads the priority flag to decide the thread priority it runs each
 * task at.
 */
package app.measurement;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public final class PrioritizedTask extends FutureTask implements Comparable {
	public final String description;
	public final ThreadChecker executor;
	public final boolean priority;
	/**
	 * Drawn from the shared counter as the object is created, before either constructor body runs,
	 * so the overflow check below already sees it. After Long.MAX_VALUE, getAndIncrement wraps to
	 * Long.MIN_VALUE, and later tasks would then sort ahead of older ones.
	 */
	public final long sequence = ThreadChecker.taskCounter.getAndIncrement();

	public PrioritizedTask(ThreadChecker threadChecker, Runnable runnable, boolean z, String str) {
		// A Runnable task completes with a null result.
		super(runnable, null);
		this.executor = threadChecker;
		this.description = str;
		this.priority = z;
		if (sequence == Long.MAX_VALUE) {
			MeasurementService measurementService = (MeasurementService) threadChecker.host;
			LoggerHolder loggerHolder = measurementService.logger;
			MeasurementService.ensureInitialized(loggerHolder);
			loggerHolder.error.log("Tasks index overflow");
		}
	}

	@Override // java.util.concurrent.FutureTask
	public final void setException(Throwable th) {
		MeasurementService measurementService = (MeasurementService) this.executor.host;
		LoggerHolder loggerHolder = measurementService.logger;
		MeasurementService.ensureInitialized(loggerHolder);
		loggerHolder.error.log(this.description, th);
		super.setException(th);
	}

	@Override // java.lang.Comparable
	public final int compareTo(Object obj) {
		PrioritizedTask prioritizedTask = (PrioritizedTask) obj;
		boolean z = this.priority;
		if (z != prioritizedTask.priority) {
			return z ? -1 : 1;
		}
		long j = this.sequence;
		long j2 = prioritizedTask.sequence;
		if (j < j2) {
			return -1;
		}
		if (j <= j2) {
			MeasurementService measurementService = (MeasurementService) this.executor.host;
			LoggerHolder loggerHolder = measurementService.logger;
			MeasurementService.ensureInitialized(loggerHolder);
			loggerHolder.warning.log("Two tasks share the same index. index", Long.valueOf(j));
			return 0;
		}
		return 1;
	}

	public PrioritizedTask(ThreadChecker threadChecker, Callable callable, boolean z) {
		super(callable);
		this.executor = threadChecker;
		// Callable tasks always log failures under this fixed description.
		this.description = "Task exception on worker thread";
		this.priority = z;
		if (sequence == Long.MAX_VALUE) {
			MeasurementService measurementService = (MeasurementService) threadChecker.host;
			LoggerHolder loggerHolder = measurementService.logger;
			MeasurementService.ensureInitialized(loggerHolder);
			loggerHolder.error.log("Tasks index overflow");
		}
	}
}
