package androidx.tracing.perfetto

import kotlin.jvm.functions.Function0 as ValueFactory

import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

import kotlin.jvm.internal.Lambda

/** Lambda that creates a new [ThreadPoolExecutor] each time it is invoked. */
class ExecutorFactory(arity: Int) :
  Lambda<Any>(arity),
  ValueFactory<Any> {

  companion object {
    /**
     * Shared instance with zero arity; each invoke still builds a new executor.
     */
    val INSTANCE = ExecutorFactory(0)
  }

  /**
   * Creates a [ThreadPoolExecutor] with:
   *
   * - 0 to 1 threads
   * - Timeout of 10 seconds before an idle thread dies
   * - Unbounded [LinkedBlockingQueue].
   */
  override fun invoke(): Any =
    ThreadPoolExecutor(0, 1, 10L, TimeUnit.SECONDS, LinkedBlockingQueue<Runnable>())
}
