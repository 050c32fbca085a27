/*
 * Runs as a kotlin SuspendLambda: invoke builds a fresh copy and drives invokeSuspend, and label
 * records where a suspended run resumes. Kind 10 asks the view model's session for its items,
 * suspending if needed, then publishes every book except book 2 as Success in sessionState.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.tasks

import app.content.Book
import app.mediacontrol.MediaSessionViewModel
import app.mediacontrol.Success
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * The part of SuspendBlock.kt that is built: its kind 10, the library's load, which
 * MediaSessionViewModel starts. SuspendBlock.kt, out of the build, holds the whole class with its
 * other kinds; when it comes in, this file goes.
 */
internal class SuspendBlock(
    val kind: Int,
    val captured: Any?,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * The label is 0 before the first step and 1 once the session call is made. Resuming at any
     * other value throws.
     */
    var label = 0

    /**
     * Each invoke runs a new instance from label 0, so this instance serves only as the template
     * that carries kind and captured.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as SuspendBlock).invokeSuspend(Result.success(Unit))

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        SuspendBlock(kind, captured, completion as Continuation<Any?>) as Continuation<Unit>

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        return when (kind) {
            10 -> {
                val viewModel = captured as MediaSessionViewModel
                val items: Any?
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val source: android.support.v4.media.session.r_2 = viewModel.session
                        // The label is set before the call so a later resume enters branch 1. If
                        // the call returns COROUTINE_SUSPENDED, that value goes back to the caller
                        // unchanged.
                        label = 1
                        items = source.C(this)
                        if (items === suspended) return suspended
                    }
                    1 -> {
                        result.throwOnFailure()
                        // On resume the items arrive as the result's value, and a failed result
                        // rethrows its exception first.
                        items = result.getOrThrow()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val list = ArrayList<Book>()
                // Book 2 (the Quran, which has its own screens) is dropped. All others keep their
                // order, and the list replaces the whole UI state.
                for (item in items as Iterable<*>) {
                    if ((item as Book).id == 2) {
                        continue
                    }
                    list.add(item)
                }
                // Replaces the state whole. A source that is empty, or holds only book 2, gives
                // Success of an empty list.
                viewModel.sessionState.value = Success(list)
                Unit
            }
            else -> error("SuspendBlock kind $kind stands in SuspendBlock.kt, out of the build")
        }
    }
}
