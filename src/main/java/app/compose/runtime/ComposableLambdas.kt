/*
 * Helpers for remembering ComposableLambda instances in composer slots, plus shared sentinel
 * values and a scope-replacement check.
 */
package app.compose.runtime

import compose.ComposeEmpty
import compose.ComposeTracing
import compose.Composer
import compose.ScopeUpdateScope
import core.AnyFunction
import lambdas.ComposeLambda3

fun currentThreadId(): Long = Thread.currentThread().id

val EMPTY_LOCK = Any()

// Shifts the slot id by three bits per step of the shift (taken modulo 10), plus one.
fun computeShift(slotId: Int, shift: Int): Int {
    // Example: slotId 1 with shift 12 gives modulus 2, so the shift is 7 bits and the result is
    // 128; a negative shift keeps its sign under Kotlin's remainder.
    val modulus = shift % 10
    return (slotId shl ((modulus * 3) + 1))
}

fun rememberComposableLambda(
    key: Int,
    block: AnyFunction,
    composer: Composer,
): ComposableLambda {
    if (ComposeTracing.isTraceInProgress()) {
        ComposeTracing.trace("androidx.compose.runtime.internal.rememberComposableLambda (ComposableLambda.kt:1372)")
    }
    // The first composition finds EMPTY, so a new lambda is created and stored; later passes reuse
    // the stored instance and call update so it holds the current block.
    var result = composer.nextSlot()
    if (result === ComposeEmpty.EMPTY) {
        result = ComposableLambda(key, block, true)
        composer.updateSlot(result)
    }
    val lambda = result as ComposableLambda
    lambda.update(block)
    if (ComposeTracing.isTraceInProgress()) {
        ComposeTracing.endSection()
    }
    return lambda
}

fun rememberLambdaWithKey(
    composer: Composer,
    slot: Int,
    lambdaProvider: ComposeLambda3,
): ComposableLambda {
    // The key is rotated, so slot 5 opens group 10; the endGroup call below must pair with this
    // start so the composer's group nesting stays balanced.
    composer.startGroup(slot.rotateLeft(1), EMPTY_LOCK)
    val existing = composer.nextSlot()
    val lambda = if (existing === ComposeEmpty.EMPTY) {
        ComposableLambda(slot, lambdaProvider, true).also { composer.updateSlot(it) }
    } else {
        (existing as ComposableLambda).apply { update(lambdaProvider) }
    }
    composer.endGroup(false)
    return lambda
}

val EMPTY_SLOTS = SlotTable(0, LongArray(0), arrayOfNulls<Any>(0))
val EMPTY_STACK_TRACE = emptyArray<StackTraceElement>()

// A missing scope can always be replaced; an invalid, equal or same-anchored one as well.
fun canReplace(scope: ScopeUpdateScope?, other: ScopeUpdateScope): Boolean =
    scope == null ||
        scope is ScopeUpdateScope && (!scope.isValid() || scope == other || scope.anchor == other.anchor)
