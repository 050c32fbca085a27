/*
 * Runs one of three suspending scroll or animation jobs, chosen by the public constructor that
 * built the instance: the first sets kind 2, the second kind 0 and the third kind 1. Each
 * constructor fills exactly the fields its kind reads, which the non-null assertions in the run
 * methods depend on. invoke casts its receiver to match the kind: kind 1 needs an e0_2, kind 2
 * needs a g1_2, and kind 0 ignores it.
 */
package app.book2

import gesture.ScrollFrameBlock
import kotlin.jvm.internal.Ref
import app.dispatch2.r2_2
import v.z1_2
import y0.a6_2
import y0.s4_2
import z.e0_2
import z.g1_2
import z.n2_2

class PlaybackSpeedJob private constructor(
    private val kind: Int,
    private val dp: Float,
    private val density: r3.c_2? = null,
    private val animState: f0.z_2? = null,
    private val anim: a6_2? = null,
    private val scroll: v.j_2? = null,
    private val callback: (() -> Unit)? = null,
    private val source: Ref.FloatRef? = null,
) {
    constructor(dp: Float, scroll: v.j_2, source: Ref.FloatRef) :
        this(2, dp, scroll = scroll, source = source)

    constructor(density: r3.c_2, animState: f0.z_2, callback: () -> Unit, dp: Float) :
        this(0, dp, density = density, animState = animState, callback = callback)

    constructor(anim: a6_2, dp: Float, scroll: v.j_2) :
        this(1, dp, anim = anim, scroll = scroll)

    suspend operator fun invoke(receiver: Any?) {
        when (kind) {
            0 -> runKind0()
            1 -> runKind1(receiver as e0_2)
            else -> runKind2(receiver as g1_2)
        }
    }

    private suspend fun runKind0() {
        val px = density!!.P(dp)
        if (animState!!.i.a()) return
        val spec = z1_2(10_000, 0, r2_2(23))
        // Scroll by ten times the distance; the callback runs when nothing was scrolled.
        val value = n2_2.a(animState, px * 10, spec)
        if (value.toFloat() == 0f) {
            callback!!.invoke()
        }
    }

    private suspend fun runKind1(dragScope: e0_2) {
        val state = anim!!
        val runningState = state.d
        val targetState = state.h
        // previous holds the starting value and is passed as a shared mutable box to the per-frame
        // block.
        val previous = Ref.FloatRef()
        previous.element = state.g.j()
        // The target is published while the animation runs and cleared when it ends or fails.
        targetState.value = dp
        runningState.value = true
        // finally also runs on coroutine cancellation, so the flags are reset whenever the job
        // stops.
        try {
            val animation = v.d_2.a(previous.element)
            v.c_2.d(animation, dp, scroll!!, s4_2(dragScope, previous, 1))
        } finally {
            targetState.value = null
            runningState.value = false
        }
    }

    private suspend fun runKind2(scrollScope: g1_2) {
        v.d_2.e(0f, dp, scroll!!, ScrollFrameBlock(11, source!!, scrollScope))
    }
}
