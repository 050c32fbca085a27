/*
 * Thread that runs PrioritizedTasks from a queue once it holds a permit from the scheduler's
 * shared semaphore. It polls tasks and runs each one at background priority 10, unless the task is
 * flagged priority, in which case it runs at the thread's starting priority. When the queue is
 * still empty after an idle wait of up to 30 seconds, it terminates. Terminating returns the
 * permit, wakes threadLock waiters and clears whichever worker or network slot the scheduler keeps
 * for this thread. wakeUp cuts the idle wait short.
 */
package app.measurement;

import android.os.Process;

import java.util.concurrent.BlockingQueue;

import checks.ViewModelHolder;

public final class SchedulerThread extends Thread {
	public final Object lock;
	public final BlockingQueue queue;
	public final ThreadChecker scheduler;
	/**
	 * Makes terminate act only once, even though run can call it both on idle exit and in its
	 * finally block, so the permit is released a single time.
	 */
	public boolean terminated = false;

	public SchedulerThread(ThreadChecker threadChecker, String str, BlockingQueue blockingQueue) {
		this.scheduler = threadChecker;
		ViewModelHolder.checkNotNull(blockingQueue);
		this.lock = new Object();
		this.queue = blockingQueue;
		setName(str);
	}

	public final void wakeUp() {
		synchronized (this.lock) {
			this.lock.notifyAll();
		}
	}

	public final void terminate() {
		synchronized (this.scheduler.threadLock) {
			if (!this.terminated) {
				this.scheduler.threadSemaphore.release();
				this.scheduler.threadLock.notifyAll();
				ThreadChecker threadChecker = this.scheduler;
				if (this == threadChecker.workerThread) {
					threadChecker.workerThread = null;
				} else if (this == threadChecker.networkThread) {
					threadChecker.networkThread = null;
				} else {
					MeasurementService measurementService = (MeasurementService) threadChecker.host;
					LoggerHolder loggerHolder = measurementService.logger;
					MeasurementService.ensureInitialized(loggerHolder);
					loggerHolder.error.log("Current scheduler thread is neither worker nor network");
				}
				this.terminated = true;
			}
		}
	}

	@Override // java.lang.Thread, java.lang.Runnable
	public final void run() {
		boolean z = false;
		// Retries until the permit is acquired, logging each interrupt, so no task runs without a
		// permit.
		while (!z) {
			try {
				this.scheduler.threadSemaphore.acquire();
				z = true;
			} catch (InterruptedException e) {
				MeasurementService measurementService = (MeasurementService) this.scheduler.host;
				LoggerHolder loggerHolder = measurementService.logger;
				MeasurementService.ensureInitialized(loggerHolder);
				loggerHolder.notice.log(String.valueOf(getName()).concat(" was interrupted"), e);
			}
		}
		try {
			int threadPriority = Process.getThreadPriority(Process.myTid());
			while (true) {
				PrioritizedTask prioritizedTask = (PrioritizedTask) this.queue.poll();
				if (prioritizedTask == null) {
					synchronized (this.lock) {
						// Checks again under the lock so that a task queued after the failed poll
						// skips the wait; wakeUp takes this same lock, so its notifyAll ends a
						// wait that has already started.
						if (this.queue.peek() == null) {
							try {
								this.lock.wait(30000L);
							} catch (InterruptedException e2) {
								MeasurementService measurementService2 = (MeasurementService) this.scheduler.host;
								LoggerHolder loggerHolder2 = measurementService2.logger;
								MeasurementService.ensureInitialized(loggerHolder2);
								loggerHolder2.notice.log(String.valueOf(getName()).concat(" was interrupted"), e2);
							}
						}
					}
					// The final empty check and terminate both run while threadLock is held, so
					// the check and the clearing of the scheduler's slot happen under one lock.
					synchronized (this.scheduler.threadLock) {
						if (this.queue.peek() == null) {
							terminate();
							return;
						}
					}
				} else {
					// Android priority 10 is the background level; for example, a non-priority
					// task runs at 10, and a priority task runs at the priority read when the loop
					// began.
					Process.setThreadPriority(true != prioritizedTask.priority ? 10 : threadPriority);
					prioritizedTask.run();
				}
			}
		} finally {
			// Also runs after the idle return; the terminated flag turns that second call into a
			// no-op.
			terminate();
		}
	}
}
