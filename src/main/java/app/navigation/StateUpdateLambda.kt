/*
 * Packs four callbacks into one class, where kind picks the branch and four untyped slots hold the
 * objects that branch captured. Kind 0 records that an entry was added and hands the destination,
 * arguments and back stack entry to the controller. Kind 1 installs a new input session on the
 * holder and returns a dispose action bound to that holder. Kind 2 applies one animation frame,
 * clamping the value and cancelling the run when clamping changes it. Any other kind advances a
 * repeating transition by one frame time.
 */
package app.navigation

import app.callbacks.InputSession
import android.os.Bundle
import f.DisposeAction
import f1.DisposableScope
import f1.ReadableState
import f1.WritableState
import fk.Unit
import gk.EmptyList
import h0.InputCallbacks
import h0.InputSessionHolder
import h0.InputState
import il.TaskScope
import kotlin.jvm.internal.Ref
import s2.InputService
import uk.Function1
import v.AnimatedValue
import v.AnimationRun
import v.AnimationUtils
import v.AnimationValues
import v.RepeatingTransition
import v.TransitionEntry
import x7.ContentItem
import x7.NavBackStackEntry

class StateUpdateLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {
    /**
     * Takes the ref as the last parameter but stores it in first with kind 2, and the kind 2
     * branch of invoke reads the slots in that shifted order.
     */
    constructor(
        animatedValue: AnimatedValue,
        values: AnimationValues,
        onUpdate: Function1<Any?, Any?>?,
        clampedRef: Ref.BooleanRef,
    ) : this(clampedRef, animatedValue, values, onUpdate, 2)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? =
        when (kind) {
            0 -> {
                val addedRef = first as Ref.BooleanRef
                val controller = second as NavigationController
                val destination = third as ContentItem
                val arguments = fourth as Bundle?
                val entry = value as NavBackStackEntry
                // The ref is set before addEntry runs, so the caller that shares it can see that
                // this callback fired.
                addedRef.element = true
                controller.addEntry(destination, arguments, entry, EmptyList.INSTANCE)
                Unit.INSTANCE
            }
            1 -> {
                val holder = first as InputSessionHolder
                val state = second as InputState
                val service = third as InputService
                val callbacks = fourth as InputCallbacks
                value as DisposableScope
                // Overwrites any session already on the holder, and the returned DisposeAction
                // also captures the holder.
                holder.session = InputSession(state, service, callbacks)
                DisposeAction(3, holder)
            }
            2 -> {
                val animatedValue = second as AnimatedValue
                val values = third as AnimationValues
                val onUpdate = fourth as Function1<Any?, Any?>?
                val clampedRef = first as Ref.BooleanRef
                val run = value as AnimationRun
                val state = animatedValue.state
                AnimationUtils.updateState(run, state)
                val runValue = run.valueState
                // When clamp returns a different value, for example 100 for a run at 120, both
                // holders get 100, onUpdate runs, the run is cancelled and the ref records the
                // clamp. Otherwise only onUpdate runs.
                val clamped = AnimatedValue.clamp(animatedValue, runValue.value)
                if (clamped != runValue.value) {
                    state.valueHolder.value = clamped
                    values.valueHolder.value = clamped
                    if (onUpdate != null) {
                        onUpdate.invoke(animatedValue)
                    }
                    run.cancel()
                    clampedRef.element = true
                } else if (onUpdate != null) {
                    onUpdate.invoke(animatedValue)
                }
                Unit.INSTANCE
            }
            else -> {
                val frameTimeState = first as WritableState
                val transition = second as RepeatingTransition
                val scaleRef = third as Ref.FloatRef
                val scope = fourth as TaskScope
                val frameTimeNanos = value as Long
                // Play time comes from an override state when frameTimeState holds one, and
                // otherwise from the frame time passed in.
                val overrideState = frameTimeState.value as ReadableState?
                val playTime = if (overrideState != null) (overrideState.value as Number).toLong() else frameTimeNanos
                val startTime = transition.startTimeNanos
                val animations = transition.animations
                // Restart all entries when the clock starts or the time scale changes.
                if (startTime == Long.MIN_VALUE || scaleRef.element != AnimationUtils.durationScale(scope.coroutineContext)) {
                    transition.startTimeNanos = frameTimeNanos
                    val content = animations.content
                    val size = animations.size
                    for (i in 0 until size) {
                        (content[i] as TransitionEntry).needsReset = true
                    }
                    // Storing the current scale in the ref means a later frame restarts the
                    // entries only if the scale changes again.
                    scaleRef.element = AnimationUtils.durationScale(scope.coroutineContext)
                }
                val scale = scaleRef.element
                // A zero scale would divide by zero below, so this branch skips timing and marks
                // every entry for reset so each restarts once the scale is nonzero.
                if (scale == 0.0f) {
                    // No time scale: jump every entry to its target.
                    val content = animations.content
                    val size = animations.size
                    for (i in 0 until size) {
                        val entry = content[i] as TransitionEntry
                        val target = entry.animation.targetValue
                        entry.valueState.value = target
                        entry.needsReset = true
                    }
                } else {
                    // Elapsed time is divided by the scale, so 200 ms elapsed at scale 2.0 counts
                    // as 100 ms of animation time.
                    val scaledPlayTime = ((playTime - transition.startTimeNanos) / scale).toLong()
                    val content = animations.content
                    val size = animations.size
                    var allFinished = true
                    for (i in 0 until size) {
                        val entry = content[i] as TransitionEntry
                        if (!entry.finished) {
                            entry.tracker.active.value = false
                            if (entry.needsReset) {
                                entry.needsReset = false
                                // A reset entry takes the current scaled time as its zero point,
                                // so its own play time starts at 0 on this frame.
                                entry.offsetNanos = scaledPlayTime
                            }
                            val entryPlayTime = scaledPlayTime - entry.offsetNanos
                            val current = entry.animation.valueAtNanos(entryPlayTime)
                            entry.valueState.value = current
                            // Finished entries are skipped on later frames, but any unfinished
                            // entry keeps runningState true.
                            entry.finished = kotlin.jvm.internal.k.b(entry.animation, entryPlayTime)
                        }
                        if (!entry.finished) {
                            allFinished = false
                        }
                    }
                    transition.runningState.value = !allFinished
                }
                Unit.INSTANCE
            }
        }
}
