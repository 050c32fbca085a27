/*
 * Wraps a suspend block that calls setValue with null as a plain two-argument function, so it can
 * run as a coroutine body that takes a scope and a continuation. Only setValue is kept; kind,
 * continuation and value are accepted and dropped.
 */
package composables

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * A keyed effect of BookContentScreenKt's BookContentList (kind 3, written from its call there):
 * when the player controls show or hide ([value], its key), the list's highlighted content is
 * cleared through [setValue] (the highlight state's setter), so no content stays marked across
 * the change.
 */
class ValueChangeEffect(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val setValue: Function1<*, *>,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") value: Boolean,
) : Function2<Any?, Any?, Any?> {
    /**
     * The block never suspends, so each run clears the highlight once and returns.
     */
    @Suppress("UNCHECKED_CAST")
    private val body: suspend (CoroutineScope) -> Unit = { (setValue as (Any?) -> Any?)(null) }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? = (body as Function2<Any?, Any?, Any?>)(scope, continuation)
}
