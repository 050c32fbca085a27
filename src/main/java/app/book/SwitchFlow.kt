/*
 * Wraps a Flow and picks a collection path by mode. Mode 0 casts source to SwitchFlow and collects
 * it through an ItemEmitter. Any other mode collects through a MostUsedMapper that shares a fresh
 * ref.
 */
package app.book

import app.adhan.MostUsedMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class SwitchFlow<T>(
   private val source: Flow<T>,
   private val count: Int,
   private val mode: Int
) : Flow<T> {

   override suspend fun collect(collector: FlowCollector<T>) {
      if (mode == 0) {
         (source as SwitchFlow<T>).collect(
            ItemEmitter(collector, count, 0)
         )
      } else {
         val v = Ref.ObjectRef<Any>()
         source.collect(MostUsedMapper(v, count, collector)) // lambda captures ref, count, and downstream
      }
   }
}
