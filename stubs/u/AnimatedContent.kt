// Adapter: the shrinker's short names in package `u` of compose-animation's AnimatedContent and
// EnterExitTransition API; each hands on to the library. `u_2` is AnimatedContentTransitionScope
// (`c()` its targetState, `a()` its initialState), `i0_2` ContentTransform (`d` its sizeTransform,
// as `using` sets it), `j1_2` SizeTransform(clip), `l_2.c` togetherWith, `q0_2` the
// EnterExitTransitionKt statics in their names' order (c fadeIn, d fadeOut, e scaleIn, f scaleOut,
// k slideInVertically, n slideOutVertically; a trailing mask marks the arguments left to their
// defaults, as the library's own default calls do), and `a` on a transition its plus.
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "INVISIBLE_SETTER")

package u

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.unit.IntOffset

typealias u_2<S> = AnimatedContentTransitionScope<S>

fun <S> AnimatedContentTransitionScope<S>.c(): S = targetState

fun <S> AnimatedContentTransitionScope<S>.a(): S = initialState

typealias i0_2 = ContentTransform

var ContentTransform.d: SizeTransform?
    get() = sizeTransform
    set(value) {
        // The library's own `using` (a member of the transition scope) sets it the same way.
        sizeTransform = value
    }

fun j1_2(clip: Boolean): SizeTransform = SizeTransform(clip)

fun EnterTransition.a(other: EnterTransition): EnterTransition = this + other

fun ExitTransition.a(other: ExitTransition): ExitTransition = this + other

object l_2 {
    @JvmStatic
    fun c(enter: EnterTransition, exit: ExitTransition): ContentTransform = enter togetherWith exit
}

object q0_2 {
    /**
     * The mask is ignored, so the given spec is always used; the library's default call would use
     * its own spring when the mask's lowest bit is set.
     */
    @JvmStatic
    fun c(spec: FiniteAnimationSpec<*>, mask: Int): EnterTransition = fadeIn(spec as FiniteAnimationSpec<Float>)

    @JvmStatic
    fun d(spec: FiniteAnimationSpec<*>, mask: Int): ExitTransition = fadeOut(spec as FiniteAnimationSpec<Float>)

    /**
     * Only mask bit 4 is read; the spec and initialScale are always used as given.
     */
    @JvmStatic
    fun e(spec: FiniteAnimationSpec<*>, initialScale: Float, transformOrigin: Long, mask: Int): EnterTransition =
        scaleIn(spec as FiniteAnimationSpec<Float>, initialScale, origin(transformOrigin, mask and 4 != 0))

    /**
     * The mask is ignored and the origin is always Center, the library's default.
     */
    @JvmStatic
    fun f(spec: FiniteAnimationSpec<*>, targetScale: Float, mask: Int): ExitTransition =
        scaleOut(spec as FiniteAnimationSpec<Float>, targetScale)

    @JvmStatic
    fun k(spec: FiniteAnimationSpec<*>, initialOffsetY: Function1<*, *>): EnterTransition =
        slideInVertically(spec as FiniteAnimationSpec<IntOffset>, initialOffsetY as (Int) -> Int)

    @JvmStatic
    fun n(spec: FiniteAnimationSpec<*>, targetOffsetY: Function1<*, *>): ExitTransition =
        slideOutVertically(spec as FiniteAnimationSpec<IntOffset>, targetOffsetY as (Int) -> Int)

    /** A packed TransformOrigin (its two fractions' bits), or the library's default, Center. */
    private fun origin(packed: Long, isDefault: Boolean): TransformOrigin =
        if (isDefault) TransformOrigin.Center
        else TransformOrigin(Float.fromBits((packed shr 32).toInt()), Float.fromBits(packed.toInt()))
}
