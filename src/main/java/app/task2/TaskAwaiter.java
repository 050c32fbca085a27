/*
 * Blocks the caller for at most four seconds on a task. It registers a CallbackAdapter holding a
 * one-count latch on a shared executor, then turns the task's state into a result or an exception.
 */
package app.task2;

import app.callbacks.CallbackAdapter;
import tasks.TaskImpl;

import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public abstract class TaskAwaiter {
   public static final ExecutorService executor = ToggleAction.newExecutor("awaitEvenIfOnMainThread task continuation executor");

   public static Object await(TaskImpl task) throws InterruptedException, TimeoutException {
      CountDownLatch latch = new CountDownLatch(1);
      task.addListener(executor, new CallbackAdapter(1, latch));
      // The boolean from await is ignored and the task's state is read again. The checks run in
      // order: success returns the result, then cancellation, then another completion whose
      // exception is wrapped in IllegalStateException, and anything else is a TimeoutException.
      latch.await(4L, TimeUnit.SECONDS);
      if (task.isSuccessful()) {
         return task.getResult();
      } else if (task.canceled) {
         throw new CancellationException("Task is already canceled");
      } else if (task.isComplete()) {
         throw new IllegalStateException(task.getException());
      } else {
         throw new TimeoutException();
      }
   }
}
